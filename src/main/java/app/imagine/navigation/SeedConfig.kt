/*
 * Lets navigation code name the imageprompt image and seed types.
 */
package app.imagine.navigation

// The image feed's names for the image with its prompt and the feed's seed (package imageprompt).
typealias ImageWithPrompt = imageprompt.ImageWithPrompt
typealias SeedConfig = imageprompt.SeedConfig
