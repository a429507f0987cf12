/*
 * Image feed event for an action clicked on an image, carrying the action, the image with its
 * prompt, its source and any video generation state.
 */
package app.imagefeed2

import app.grok.imageedit.ImageAction
import app.grok.imageedit.VideoGenerationState
import app.imagefeed2.model.ImageWithPrompt
import app.imagefeed2.source.ImageSource

data class OnImageActionClicked(
    val action: ImageAction,
    val imageWithPrompt: ImageWithPrompt,
    val source: ImageSource,
    val videoGenerationState: VideoGenerationState?
): ImageFeedEvent
