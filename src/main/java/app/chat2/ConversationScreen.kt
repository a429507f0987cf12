/*
 * Declares the conversation screen's model: its saved state, the configurations of its child
 * stack, the events its UI raises and the callbacks its host supplies. ConversationState is
 * serializable, so it survives recreation through the state keeper, and its defaults describe an
 * idle text composer with nothing attached and no menu open. UI events arrive as ChatEvent2
 * values. A SubmitClicked becomes a controller send through submit, which passes on the query, the
 * attachments as media references and the parent response id.
 */
package app.chat2

import app.chat3.ChatController
import app.chat3.ChatEvent
import app.content.AttachmentUri
import app.content.ConversationAttachment
import app.links.TriggerSource
import app.login.ErrorKind
import app.model.MediaRef
import com.arkivanov.decompose.ComponentContext
import kotlinx.serialization.Serializable

/**
 * The chat screen's own state, kept by the state keeper: the composer's keyboard and input mode,
 * its attachments and menu, and the pending input.
 */
@Serializable
data class ConversationState(
    val isAttachmentMenuEnabled: Boolean = false,
    val isKeyboardVisible: Boolean = false,
    val wasKeyboardVisible: Boolean = false,
    val pendingInput: String? = null,
    val inputMode: InputMode = InputMode.Text,
    val attachments: Set<ConversationAttachment> = emptySet(),
    val isMenuVisible: Boolean = false,
    /** The composer's text while a sent message is edited, and the response the edit answers. */
    val query: String = "",
    val isEditing: Boolean = false,
    val requestFocus: Boolean = false,
    val parentResponseId: String? = null,
) {
    constructor(args: ConversationArgs) : this()
}

/** The chat screen's state under the name its callbacks give it. */
typealias ChatState = ConversationState

/** How the composer takes input: typed, or dictated. */
enum class InputMode { Text, Dictation }

/** An item of the chat, as the screen sets it at its index (setItem). */
typealias ScreenItem = app.chat3.ChatUiItem

/** The screens of the conversation's own stack. */
@Serializable
sealed interface ConversationConfig

/**
 * Serializable like its sealed parent, so the child stack can save and restore which screen it
 * shows.
 */
@Serializable
data object MainConfig : ConversationConfig

/**
 * A child of the stack: the configuration it was created for, together with the component context
 * it was given.
 */
class ConversationChild(val config: ConversationConfig, val componentContext: ComponentContext)

/** A one-time effect of the chat screen for its host. */
sealed interface ConversationEffect

/** What the chat screen's host does for it. */
class ConversationEventHandler(
    val onClose: () -> Unit,
    val onTrigger: (TriggerSource) -> Unit,
    val onNavigate: (String) -> Unit,
    val onProfileClick: () -> Unit,
    val onHistoryClick: () -> Unit,
    /** An error's way out: sign in (ChatCallbacks kind 1). */
    val redirectCallback: (ErrorKind) -> Unit = {},
    /** A message's photos opened (the chat router's openPhotos: a UserMessageEvent.MediaClicked with the photos and the index). */
    val photoCallback: (ChatEvent) -> Unit = {},
)

/** The chat screen's events (ChatComponent.setFilter). */
sealed interface ChatEvent2

data object CloseClicked : ChatEvent2

data object NewChatClicked : ChatEvent2

data object ToolbarClicked : ChatEvent2

/** The composer's text sent with the attachments it holds. */
data class SubmitClicked(
    val query: String,
    val attachments: Set<ConversationAttachment> = emptySet(),
    /** The response an edited message answers; null sends the turn after the last. */
    val parentResponseId: String? = null,
) : ChatEvent2

data object StopClicked : ChatEvent2

data class KeyboardVisibilityChanged(val isVisible: Boolean) : ChatEvent2

data class InputModeChanged(val mode: InputMode) : ChatEvent2

/** Files chosen for the composer. */
data class Feedback(val uris: Set<AttachmentUri>) : ChatEvent2

data class AttachmentRemoved(val uri: AttachmentUri) : ChatEvent2

data object AttachmentClicked : ChatEvent2

/** A prompt suggestion, as the chat reads it: its kind. */
interface PromptSuggestion {
    /**
     * Typed as any enum, so a suggestion's kind can be read without tying this interface to one
     * enum class.
     */
    val type: Enum<*>
}

data class SuggestionClicked(val suggestion: PromptSuggestion) : ChatEvent2

data object MenuOpened : ChatEvent2

data object MenuDismissed : ChatEvent2

data object ProfileClicked : ChatEvent2

data object HistoryClicked : ChatEvent2

/**
 * Each attachment's URI string becomes a MediaRef, and the references are collected into a set
 * before sending. The parent id passes through unchanged, so a null parent sends after the last
 * turn and an id sends an edit.
 */
internal fun ChatController.submit(event: SubmitClicked) =
    sendMessage(event.query, event.attachments.map { MediaRef(it.uri.value, "") }.toSet(), event.parentResponseId)
