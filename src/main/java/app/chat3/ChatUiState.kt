/*
 * Holds the immutable state the chat renders and the per-reply data that streaming gathers.
 * ChatUiState is replaced by copies, never changed in place. Its responseId is what the next turn
 * is parented to, and its setting flags are filled in from outside. StreamState collects a reply's
 * steps, search results and card attachments keyed by id. ImageGenerationData tracks each image
 * from placeholder to final.
 */
package app.chat3

import app.model.MediaRef
import grok_api.ResponseStep
import grok_api.WebSearchResult
import grok_api.XPost
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentSetOf
import model.ConversationId

/** What the chat shows: its items, the conversation they belong to and the stream's flags. */
data class ChatUiState(
    val messages: ImmutableList<ChatUiItem>,
    val conversationId: ConversationId? = null,
    /** The id of the latest model response, the parent of the next turn. */
    val responseId: String? = null,
    val isStreaming: Boolean = false,
    val isLoading: Boolean = false,
    val followUpSuggestions: Set<FollowUp> = persistentSetOf(),
    // Settings and gates read into the state by refreshDecisionState.
    val isGrokVibrationEnabled: Boolean = false,
    val isButtonVibrationEnabled: Boolean = false,
    val isAutoScrollingEnabled: Boolean = false,
    val isInlineFollowupEnabled: Boolean = false,
    val isChartJsEnabled: Boolean = false,
)

/** What one streamed reply has gathered besides its text: steps, search results and cards. */
data class StreamState(
    val steps: List<ResponseStep> = emptyList(),
    val webSearchResults: List<WebSearchResult> = emptyList(),
    val xSearchResults: List<XPost> = emptyList(),
    val metadata: Map<CardAttachmentId, CardAttachment> = emptyMap(),
)

/** One image of an image reply while it is generated: [coverage] is its progress, 0 to 1. */
data class ImageGenerationData(
    val id: String,
    val imageUrl: String,
    val coverage: Float,
    val isFinal: Boolean,
    val isModerated: Boolean,
    val renderStyle: AnimationStyle,
    val media: MediaRef?,
)

/** How a generated image appears as it arrives. */
enum class AnimationStyle { FADE_IN, SWEEP_FROM_TOP }

/** A follow-up's kind: a query to send, or the last turn again with a faster or a slower model. */
enum class FollowUpType { QUERY, QUICK_ANSWER, THINK_HARDER }

/**
 * The placeholder and image-progress updates both switch a reply to IMAGE_RESPONSE.
 */
enum class ResponseType { TEXT_RESPONSE, IMAGE_RESPONSE }

/** Whether the model said it will think long before answering. */
enum class ReasoningLayout { UNSPECIFIED, SHORT, LONG }

/** The action an error item offers. */
enum class CtaType { UPGRADE, LOGIN, RETRY }

/** An item whose image was withheld by moderation, keyed by the response that asked for it. */
data class ModeratedImage(val parentResponseId: String)

// Other names of the chat's types in this package.
typealias ChatUiItem = ChatUIItem
/**
 * Media references and in-progress images, under the names the rest of the chat uses for them.
 */
typealias FileAttachment = MediaRef
typealias UIImageGenerationRequest = ImageGenerationData
