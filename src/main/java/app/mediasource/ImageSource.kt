package app.mediasource

// The liked-posts gallery's name of where an image was met (source.ImageSource).
typealias ImageSource = source.ImageSource
