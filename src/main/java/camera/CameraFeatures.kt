package camera

/** The camera's remote settings for voice mode (app.content.CameraConfigLoaderProvider; NAMES.md). */
typealias CameraFeaturesFactory = app.content.CameraConfigLoaderProvider
