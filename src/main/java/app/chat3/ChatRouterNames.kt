/*
 * Maps the names the chat's router uses onto the types and members they stand for. Typealiases
 * cover the event and action classes, and one-line extension properties and functions read or
 * forward to the underlying fields. Nothing here keeps state. Each member only renames or forwards
 * a call, so changing a target changes every router call that uses it.
 */
package app.chat3

import app.feedback.AnalyticsTracker
import grok_api.FollowUpSuggestion
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.json.Json

// The classes and members the chat's event router (ChatComponent) names, under the names the build
// gives them.

typealias ChatItem = ChatUIItem
typealias ItemEvent = UpgradeClicked
typealias MediaClickedEvent = MediaClicked
typealias CitationClickedEvent = CitationClicked
typealias DeepSearchHeaderClickedEvent = DeepSearchHeaderClicked
typealias FollowUpSuggestionClickedEvent = FollowUpSuggestionClicked
typealias CopyMessageAction = CopyMessageActionText
typealias ShareConversationAction = ShareConversation
typealias FeedbackClickedAction = FeedbackClicked

val ChatController.state get() = uiState
/**
 * Reads the controller's event channel as a flow, so each action goes to only one collector and is
 * consumed once it is received.
 */
val ChatController.effects: Flow<ChatAction> get() = uiEvents.receiveAsFlow()
val ChatController.items get() = uiState
val ChatUiState.items get() = messages
/**
 * Builds a new ChatAnalytics over the controller's tracker on every read; it holds nothing but
 * that tracker.
 */
val ChatController.chatAnalytics get() = ChatAnalytics(analytics)

/** The failed turn sent again. */
fun ChatController.retry() = regenerate()

/**
 * Forwards to updateMessage, which receives the item and the function that produces its
 * replacement.
 */
fun ChatController.updateItem(item: ChatUiItem, update: (ChatUiItem) -> ChatUiItem) = updateMessage(item, update)

val ChatUIItem.message get() = userMessage
val ChatUIItem.response get() = agentMessage
val UserMessage.text get() = message
val AgentMessage.text get() = message
val AgentMessage.responseId get() = id

/** The item's analytics properties, each value as text. */
fun ChatUIItem.analyticsProperties(): Map<String, String> = toAnalyticsMap().mapValues { it.value.toString() }

fun ChatUIItem.displayState() = userMessage
fun UserMessage.isExpanded() = selected

val MediaClicked.photos get() = items
val MediaClicked.index get() = selectedIndex
val CopyMessageActionText.item get() = messageItem
val ShareConversation.item get() = messageItem
val ShareConversation.shareSource get() = conversationId
val FeedbackClicked.item get() = messageItem
val RegenerateMessageAction.item get() = messageItem
val FollowUp.followUpSuggestion get() = content
val FollowUpSuggestion.label get() = text
/**
 * The category is the result's wire name, as a string.
 */
fun FeedbackResult.category(): String = wireName()
val TextFeedback.message get() = feedback

/**
 * Forwards to the tracker's name-based call, with every property already a string.
 */
fun AnalyticsTracker.trackCustom(eventName: String, properties: Map<String, String>) = trackEventByName(eventName, properties)

/** [value] as JSON text. */
fun <T> encodeJson(value: T, serializer: SerializationStrategy<T>): String = Json.encodeToString(serializer, value)
