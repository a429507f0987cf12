/*
 * Holds one assistant reply as immutable state: the text, optional reasoning, timing marks, search
 * citations, image-generation data, feedback and the full model response. The query methods derive
 * display states from these fields. The deep-search and thinking states hold only while the main
 * message is still blank, so they turn off once any reply text is present.
 */
package app.chat3

import app.logging.Survey
import grok_api.Response
import app.chat3.Feedback
import kotlin.time.Instant

data class AgentMessage(
    val id: String = "local_default_agent_message_id",
    val message: String,
    val reasoningMessage: String? = null,
    val thinkingSince: Instant? = null,
    val streamingMainTextSince: Instant? = null,
    val reasoningOpen: Boolean = false,
    val responseType: ResponseType = ResponseType.TEXT_RESPONSE,
    val webSearchResults: List<CitationCard> = emptyList(),
    val xSearchResults: List<CitationCard> = emptyList(),
    val generatedImageUrls: List<String> = emptyList(),
    val parentResponseId: String = "",
    val imageGenPlaceholderCount: Int = 0,
    val imageGenAspectRatio: Float = 1f,
    val imageGenerationRequests: List<UIImageGenerationRequest> = emptyList(),
    val lastTokenLength: Int = 0,
    val feedback: Feedback? = null,
    val survey: Survey? = null,
    val deepSearch: DeepSearchItem? = null,
    val reasoningLayout: ReasoningLayout = ReasoningLayout.UNSPECIFIED,
    val cardAttachments: Map<CardAttachmentId, FeedbackHolder> = emptyMap(),
    /** The model's complete response, once it arrived. */
    val modelResponse: Response? = null,
) {
    // Looks up the attachment by id and returns its URL when it is a citation card.
    fun cardTextFor(attachmentId: String?): String? = attachmentId?.takeIf { !it.isBlank() }?.let { id ->
        cardAttachments[CardAttachmentId(id)]?.let { (it as? CitationCard)?.url }
    }

    /**
     * An IMAGE_RESPONSE counts as renderable even with an empty URL list, and any generated URL
     * makes the message renderable whatever its type.
     */
    fun isRenderable(): Boolean = generatedImageUrls.isNotEmpty() || responseType == ResponseType.IMAGE_RESPONSE

    /**
     * A null deepSearch gives false; otherwise the result needs at least one step and a blank
     * message.
     */
    fun hasDeepSearch(): Boolean = deepSearch?.let {
        it.steps.isNotEmpty() && message.isBlank()
    } ?: false

    fun hasThinking(): Boolean = thinkingSince != null && message.isBlank()
}
