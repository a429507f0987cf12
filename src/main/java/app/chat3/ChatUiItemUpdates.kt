/*
 * Applies streamed chunks to a chat item by copying it with a new agent message. Tokens,
 * deep-search steps, layout hints, the final response and image progress each replace only their
 * own fields, and an item without a reply starts from an empty one. The final response overrides
 * streamed text, reasoning and images only where it has values of its own. addImages keeps as the
 * reply's images only those that are final, unmoderated and have a URL. toMessages rebuilds a
 * whole conversation from stored responses by pairing each model turn with the user item before
 * it. No function changes the item it is given, so callers must store the result.
 */
package app.chat3

import app.feedback.AnalyticsEvent
import app.feedback.AnalyticsTracker
import app.feedback.FeatureConfigRepository
import app.feedback.FeatureGate
import app.model.MediaRef
import app.result.ImageFailure
import grok_api.AddResponseResponse
import grok_api.Response
import kotlin.time.Clock
import model.ConversationId

// How a streamed chunk changes the chat item it belongs to (ChatController applies them to the
// last item).

private fun ChatUIItem.agent(): AgentMessage = agentMessage ?: AgentMessage(message = "")

/**
 * A token of the reply: a thinking token goes to the reasoning text, any other to the message; the
 * first of each kind starts its clock. The message takes [messageId].
 */
fun ChatUIItem.appendToken(isThinking: Boolean, token: String, messageId: String): ChatUIItem {
    val agent = agent()
    // A clock reading is taken for every token, but only the first token of each kind keeps it.
    // For example, thinking tokens at 1 s and 3 s leave thinkingSince at 1 s, and lastTokenLength
    // becomes the second token's length.
    val now = Clock.System.now()
    val updated = if (isThinking) {
        agent.copy(
            id = messageId,
            reasoningMessage = agent.reasoningMessage.orEmpty() + token,
            thinkingSince = agent.thinkingSince ?: now,
            lastTokenLength = token.length,
        )
    } else {
        agent.copy(
            id = messageId,
            message = agent.message + token,
            streamingMainTextSince = agent.streamingMainTextSince ?: now,
            lastTokenLength = token.length,
        )
    }
    return copy(agentMessage = updated)
}

/**
 * A chunk of a step of the reply: an "assistant" step's token is the message's text; any other
 * step's token goes to that step of the deep search (a new step starts it, by its step id).
 */
fun ChatUIItem.withStep(response: AddResponseResponse, agentMessage: AgentMessage?): ChatUIItem {
    // Starts from the reply the caller passes, not from the item's own, so the caller chooses
    // which reply the chunk extends.
    val agent = agentMessage ?: AgentMessage(message = "")
    val token = response.token.orEmpty()
    // Main text goes straight into the message and leaves the deep search untouched.
    if (response.message_tag == "assistant") {
        return copy(agentMessage = agent.copy(message = agent.message + token, lastTokenLength = token.length))
    }
    // The first non-assistant chunk opens an empty search stamped with the current time.
    val search = agent.deepSearch ?: DeepSearchItem(emptyList(), 0, Clock.System.now(), false)
    // Without a step id, the chunk starts a new step. With steps [a, b], id 1 adds the token to b,
    // while id 5 or no id appends a third step at index 2, whatever number the chunk carried.
    val index = response.message_step_id ?: search.steps.size
    val steps = search.steps.toMutableList()
    if (index < steps.size) {
        val step = steps[index] as DeepSearchStep
        steps[index] = step.copy(items = step.items.orEmpty() + token)
    } else {
        steps += DeepSearchStep(response.message_tag, listOf(token))
    }
    return copy(agentMessage = agent.copy(deepSearch = search.copy(steps = steps)))
}

/** Whether the model will think long, as the chunk's layout says. */
fun ChatUIItem.withUiLayout(agentMessage: AgentMessage?, response: AddResponseResponse): ChatUIItem {
    // A missing layout maps to UNSPECIFIED, so only an explicit flag picks SHORT or LONG.
    val layout = when (response.ui_layout?.will_think_long) {
        true -> ReasoningLayout.LONG
        false -> ReasoningLayout.SHORT
        null -> ReasoningLayout.UNSPECIFIED
    }
    return copy(agentMessage = (agentMessage ?: AgentMessage(message = "")).copy(reasoningLayout = layout))
}

/** The complete reply: its id, text, parent, reasoning and images replace what streamed. */
fun ChatUIItem.withFinalResponse(modelResponse: Response): ChatUIItem = withModelResponse(agent(), modelResponse)

/** [agentMessage] completed by the model's response. */
fun ChatUIItem.withModelResponse(agentMessage: AgentMessage, modelResponse: Response): ChatUIItem =
    copy(
        agentMessage = agentMessage.copy(
            id = modelResponse.response_id,
            message = modelResponse.message.ifEmpty { agentMessage.message },
            parentResponseId = modelResponse.parent_response_id ?: agentMessage.parentResponseId,
            reasoningMessage = modelResponse.thinking_trace.ifBlank { null } ?: agentMessage.reasoningMessage,
            generatedImageUrls = modelResponse.generated_image_urls.ifEmpty { agentMessage.generatedImageUrls },
            modelResponse = modelResponse,
        ),
    )

/** An image reply about to stream: [count] placeholders in the reply's aspect ratio. */
fun ChatUIItem.withImagePlaceholders(count: Int, aspectRatio: Float, style: AnimationStyle): ChatUIItem =
    copy(
        agentMessage = agent().copy(
            responseType = ResponseType.IMAGE_RESPONSE,
            imageGenPlaceholderCount = count,
            imageGenAspectRatio = aspectRatio,
            imageGenerationRequests = List(count) { ImageGenerationData("placeholder-$it", "", 0f, false, false, style, null) },
        ),
    )

/** The images generated so far; the final ones that passed moderation are the reply's images. */
fun ChatUIItem.addImages(images: List<ImageGenerationData>): ChatUIItem =
    copy(
        agentMessage = agent().copy(
            responseType = ResponseType.IMAGE_RESPONSE,
            imageGenerationRequests = images,
            generatedImageUrls = images.filter { it.isFinal && !it.isModerated && it.imageUrl.isNotEmpty() }.map { it.imageUrl },
        ),
    )

/** Moderation withheld the item's image. */
fun ChatUIItem.modifyMessageBubble(): ChatUIItem =
    copy(moderatedImage = ModeratedImage(agentMessage?.parentResponseId ?: ""))

/** A conversation's turns as chat items: each user turn an item, the model's turn its reply. */
fun List<Response>.toMessages(): List<ChatUiItem> {
    val items = ArrayList<ChatUiItem>()
    for (response in this) {
        // A model turn completes the user item just before it. For example, user A, model B, user
        // C yields two items: A with B as its reply, and C with no reply.
        if (response.sender == "assistant") {
            // A model turn with no preceding user item is skipped.
            val last = items.removeLastOrNull() ?: continue
            items += last.withFinalResponse(response)
        } else {
            // Each file becomes a MediaRef whose cache key is the turn's response id, so all
            // attachments of one turn share that key.
            val attachments = response.file_attachments_metadata.map {
                MediaRef(uri = "https://assets.app.example/" + it.file_uri, cache = response.response_id)
            }
            items += ChatUiItem(
                response.response_id,
                UserMessage(response.response_id, response.parent_response_id, response.message, attachments),
            )
        }
    }
    return items
}

// The members the controller calls under other names.

val AgentMessage.isRenderable: Boolean get() = isRenderable()

val ConversationId.id: String get() = value

val ImageFailure.throwable: Throwable get() = cause

val ImageFailure.message: String? get() = failure

fun AnalyticsTracker.log(event: AnalyticsEvent, properties: Map<String, String>) = track(event, properties)

/**
 * Suspends because the gate check it forwards to does.
 */
suspend fun FeatureConfigRepository.isEnabled(gate: FeatureGate): Boolean = checkGate(gate)
