/*
 * An image feed effect that reports a video generation error by its type.
 */
package app.imagefeed2

import app.grok.imageedit.VideoErrorType

data class ShowVideoGenerationError(val error: VideoErrorType) : ImageFeedEffect
