/*
 * Re-sends the current edit's prompt as an UPDATE chat request: it reads the repository's current
 * edit state, wraps the prompt text as a preset that replaces the current prompt rather than
 * appending, and dispatches it through the feed source.
 */
package app.imagefeed3

import app.imageedit.request.ChatRequest
import app.imageedit.request.ImageEditMode
import app.grok.imageedit.PresetSource
import app.requests.EditRequests
import kotlinx.coroutines.CoroutineScope

internal class UpdateStateLambda(
    private val instance: ImageFeedRepository,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val last = instance.currentEditState()
        // With no edit state or no prompt, the preset value is an empty string.
        val prompt = last?.prompt?.text ?: ""

        instance.feedSource.dispatch(EditRequests.of(
            ChatRequest(ImageEditMode.UPDATE, textPresetSrc = PresetSource(value = prompt, id = null, modelName = null, appendToCurrentPrompt = false))
        ))
        return Unit
    }
}
