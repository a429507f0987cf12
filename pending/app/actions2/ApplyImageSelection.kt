/*
 * Turns a chosen image into either a video-input prompt or a generation request. With a null
 * sourceId and a GenerationMode input, apply only emits ShowVideoGenInput. Otherwise it emits
 * ImageLoadRequested, calls the handler's likeRepository.generate with the image URL, prompt and
 * style, and on ImageSuccess passes the results to preferences.startGeneration.
 */
package app.actions2

import app.grok.imageedit.AnimateAction
import app.grok.imageedit.GenerationMode
import app.grok.imageedit.ImageInput
import app.grok.imageedit.PromptMode
import app.grok.imageedit.Speech
import app.imagefeed.result.ImageSuccess
import app.imagegen.ImageWithPrompt
import app.ui.helpers.AppUiHelpers

class ApplyImageSelection(
    private val imageSelection: AnimateAction,
    private val imageWithPrompt: ImageWithPrompt,
    private val sourceId: String?,
    private val imageInput: ImageInput,
    private val viewModel: ImageActionHandler,
) {
    suspend fun apply() {
        if (sourceId == null && imageInput is GenerationMode) {
            viewModel.actions.emit(ShowVideoGenInput(imageWithPrompt, imageInput))
        } else {
            viewModel.actions.emit(ImageLoadRequested)
            val hiResUrl = imageWithPrompt.image.url
            val result = viewModel.likeRepository.generate(
                hiResUrl,
                imageWithPrompt.prompt,
                imageWithPrompt.style
            )
            // Any non-success result ends the call here, with nothing emitted after
            // ImageLoadRequested.
            if (result is ImageSuccess) {
                // sourceId fills at most one of the last two arguments, chosen by whether
                // imageInput is PromptMode or Speech; for any other input type both are null.
                viewModel.preferences.startGeneration(
                    hiResUrl,
                    if (AppUiHelpers.isSpanUrl(imageWithPrompt)) result.image.url else null,
                    imageSelection.mode,
                    if (imageInput is PromptMode) sourceId else null,
                    if (imageInput is Speech) sourceId else null
                )
            }
        }
    }
}
