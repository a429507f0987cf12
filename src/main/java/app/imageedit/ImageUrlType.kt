package app.imageedit

/** How a video is generated from an image (the video repository's name of the generation mode). */
typealias ImageUrlType = app.grok.imageedit.GenerationMode
