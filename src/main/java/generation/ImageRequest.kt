package generation

// The image task's name for a finished image frame of the imagine socket.
typealias ImageRequest = app.imagefeed.model.ImageUpdate
