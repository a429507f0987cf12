package feedsource

// The image actions' name of where an image was met (source.ImageSource).
typealias ImageSource = source.ImageSource
