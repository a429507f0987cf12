package imagefeed

// The image actions' name of a feed image with its prompt (imageprompt.ImageWithPrompt).
typealias ImageWithPrompt = imageprompt.ImageWithPrompt
