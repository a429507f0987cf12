package camera

/** The camera's remote settings for voice mode (app.content.CameraConfigLoaderProvider). */
typealias CameraFeaturesFactory = app.content.CameraConfigLoaderProvider
