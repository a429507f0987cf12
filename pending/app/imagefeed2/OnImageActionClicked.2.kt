/*
 * An action carrying the clicked image, the chosen image action and any current video generation
 * state.
 */
package app.imagefeed2

import app.grok.imageedit.ImageAction
import app.grok.imageedit.VideoGenerationState
import imageprompt.ImageWithPrompt

data class OnImageActionClicked(
    val imageWithPrompt: ImageWithPrompt,
    val action: ImageAction,
    val videoGenerationState: VideoGenerationState?
) : ImageFeedAction
