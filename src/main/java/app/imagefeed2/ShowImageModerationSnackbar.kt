/*
 * An image feed effect carrying the prompt that the moderation snackbar concerns.
 */
package app.imagefeed2

data class ShowImageModerationSnackbar(val prompt: String) : ImageFeedEffect
