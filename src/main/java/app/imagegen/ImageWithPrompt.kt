package app.imagegen

// The action events' name of a feed image with its prompt (imageprompt.ImageWithPrompt).
typealias ImageWithPrompt = imageprompt.ImageWithPrompt
