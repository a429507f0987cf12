package app.imagine.source

// The image feed's name for where an image was met (source.ImageSource).
typealias ImageSource = source.ImageSource
