package app.imagefeed2.source

// The feed events' name for where an image was met.
typealias ImageSource = source.ImageSource
