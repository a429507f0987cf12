/*
 * Sends one video-generation chat request for a key, collects its responses into the store, and
 * then removes the key from the store's active requests. The message text is the key, then the
 * optional prompt, then a mode flag. A non-blank speech text adds a nested metadata override to
 * the request.
 */
package app.imagefeed3

import app.grok.imageedit.ImageInput
import app.flow.EmitDispatcher
import app.flows.ResponseFlow
import app.ui.compose.ComposeHelpers
import grok_api.CreateConversationAndRespondRequest
import grok_api.ToolOverrides
import kotlinx.coroutines.CoroutineScope

class VideoRequestCoroutine(
    private val store: VideoGenerationRepository,
    private val key: String,
    private val parentId: String?,
    private val modeSetting: ImageInput?,
    private val prompt: String?,
    private val speechText: String?,
) {
    public suspend fun invokeSuspend(coroutineScope: CoroutineScope) {
        val grokClient = store.grokClient
        // A null modeSetting and a null mode both fall back to "normal".
        val selectedMode = modeSetting?.mode ?: "normal"
        val parentResponseIds =
            if (parentId != null) {
                listOf(parentId)
            } else {
                emptyList()
            }
        // Example: key "k1", prompt "cat" and mode "x" give "k1 cat --mode=x". A null prompt gives
        // "k1 --mode=x".
        val builder = StringBuilder(key)
        if (prompt != null) {
            val plus = " ".plus(prompt)
            builder.append(plus)
        }
        val plus2 = " --mode=".plus(selectedMode)
        builder.append(plus2)
        val message = builder.toString()
        val configPayload =
            if (!(speechText != null && !speechText.isBlank())) {
                null
            } else {
                val rawContent = mapOf("speechText" to speechText)
                val annotatedInputs = mapOf("videoGenModelConfig" to rawContent)
                val runCommand = mapOf("modelMap" to annotatedInputs)
                mapOf("modelConfigOverride" to runCommand)
            }
        val chatClient = grokClient.store.client()
        val overrides = ToolOverrides(null, null, null, null, null, null, true)
        val request = CreateConversationAndRespondRequest(
            "",
            true,
            "grok-3",
            message,
            parentResponseIds,
            toolOverrides = overrides,
            responseMetadata = configPayload,
        )
        val responses = ComposeHelpers.createGrokFlow(
            chatClient,
            grokClient.config,
            grokClient.session,
            grokClient.analytics,
            "send_video_generation_request",
            request,
            VideoResponseMapper(2, null),
        )
        // Collection suspends until the response flow ends, so the key stays registered while
        // responses are still arriving.
        ResponseFlow(responses, 1).collect(EmitDispatcher(17, store, key))
        store.activeRequests.remove(key)
    }
}
