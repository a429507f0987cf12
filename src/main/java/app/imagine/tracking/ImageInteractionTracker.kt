package app.imagine.tracking

// The image feed's name for the media events of what the user does with an image.
typealias ImageInteractionTracker = app.media.logging.MediaEventLogger
