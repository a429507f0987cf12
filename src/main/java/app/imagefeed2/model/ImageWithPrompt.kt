package app.imagefeed2.model

// The feed events' name for an image with its prompt.
typealias ImageWithPrompt = imageprompt.ImageWithPrompt
