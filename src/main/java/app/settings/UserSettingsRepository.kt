package app.settings

// The image feed's name for the image tab's settings.
typealias UserSettingsRepository = app.imagefeed.network.MediaLoader
