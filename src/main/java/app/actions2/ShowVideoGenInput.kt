/*
 * A UiAction pairing an image and prompt with a GenerationMode, emitted by ApplyImageSelection
 * when sourceId is null.
 */
package app.actions2

import app.grok.imageedit.GenerationMode
import app.imagegen.ImageWithPrompt

data class ShowVideoGenInput(
    val imageWithPrompt: ImageWithPrompt,
    val mode: GenerationMode,
) : UiAction
