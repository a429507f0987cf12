package settings

// The image feed screen's name for the image tab's settings.
typealias FeedSettings = app.grok.imageedit.ImageTabConfig
