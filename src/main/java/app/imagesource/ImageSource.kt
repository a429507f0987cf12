package app.imagesource

// The action events' name of where an image was met (source.ImageSource).
typealias ImageSource = source.ImageSource
