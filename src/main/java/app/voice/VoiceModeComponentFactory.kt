/*
 * Builds the voice mode child and declares the small types that it and its screen exchange. The
 * factory reads fresh instances from the dependency providers on every create call, so each child
 * gets whatever the graph provides at that moment. Permission rationales, notices and the nudge
 * state describe what the screen can show. nudgeState always yields one shared flow holding no
 * notice. Most of the typealiases give existing types the names that other code uses.
 */
package app.voice

import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import model.ConversationId
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Makes the voice mode child ([GrokVoiceComponent]) for a component context and the callbacks of
 * the screen that opens it, on the voice session the graph hands out.
 */
class VoiceModeComponentFactory(private val dependencies: VoiceModeDependencies) {
    fun create(componentContext: ComponentContext, callbacks: VoiceCallbacks): GrokVoiceComponent {
        // Read once so that the same object fills three arguments; the empty lambda passes a no-op
        // callback.
        val permissions = dependencies.permissionRequester.get()
        return GrokVoiceComponent(
            componentContext,
            callbacks,
            dependencies.voiceController.get(),
            permissions.requester,
            permissions.requester,
            permissions,
            {},
            dependencies.mainContext.get(),
        )
    }
}

/**
 * What the voice child asks of the screen that opens it: voice mode takes the screen ([onStart]:
 * the chat hides its keyboard), open the voice session's conversation (null: a new chat), close.
 */
class VoiceCallbacks(
    val onStart: () -> Unit,
    val conversationEvents: (ConversationId?) -> Unit,
    val onClose: () -> Unit,
)

/** The component names its callbacks' holder so. */
typealias ChatItem = VoiceCallbacks

/** The voice session, as the component, its screen and the graph name it. */
typealias VoiceStateHolder = VoiceController
/**
 * Both VoiceStateHolder and VoiceChatManager resolve to VoiceController, so a change to the
 * interface reaches every user of either name.
 */
typealias VoiceChatManager = VoiceController

/** The screen's callbacks (VoiceActionCallback, cases 0 and 1) name the session's settings panel so. */
typealias VoiceSettingsController = VoiceController

/** The screen's one-argument callbacks (app.actions.UnaryReceiverAdapter, cases 23–26) name the session so. */
typealias VoiceSessionComponent = VoiceController

/** The screen names the voice child so. */
typealias VoiceSessionManager = GrokVoiceComponent

/** The app-wide graph's age gating repository (package agegate, not in the build yet); voice mode holds it unread. */
typealias AgeGatingRepository = Any

/** The voice child's state: the rationale of the permission it still needs, or null when all are granted. */
data class InitialVoiceState(val permissionRationale: VoiceModePermissionRationale?)

/** Why voice mode can't start yet: a permission is missing, and whether the system still asks for it. */
sealed interface VoiceModePermissionRationale {
    val isPermanentlyDenied: Boolean
}

/**
 * Carries only the denied flag. Unlike NotificationsRationale, it has no decoding constructor.
 */
data class MicrophoneRationale(override val isPermanentlyDenied: Boolean) : VoiceModePermissionRationale

data class NotificationsRationale(override val isPermanentlyDenied: Boolean) : VoiceModePermissionRationale {
    /** The form [NotificationsRationaleSerializer] decodes into: bit 0 of [seen] tells that the field was read. */
    @OptIn(InternalSerializationApi::class)
    constructor(seen: Int, isPermanentlyDenied: Boolean) : this(isPermanentlyDenied) {
        // A clear bit 0 means the decoded input lacked isPermanentlyDenied, so decoding fails
        // instead of falling back to a default. For example, seen 2 throws and seen 3 passes.
        if (seen and 1 != 1) throwMissingFieldException(seen, 1, NotificationsRationaleSerializer.descriptor)
    }
}

/** A notice the voice screen may show over its controls, and what a tap on it does. */
sealed interface FollowUpItem

/** The conversation is under review. */
data object InReviewNudge : FollowUpItem

/** The request broke a rule and must change. */
data object InFixNudge : FollowUpItem

/**
 * A null nudge means no notice shows.
 */
data class NudgeState(val nudge: FollowUpItem?)

// Nothing in the app sends the voice screen a notice yet: its state holds none.
private val noNudge: StateFlow<NudgeState> = MutableStateFlow(NudgeState(null))

/**
 * Every component sees the same flow. Since nothing writes to it, collectors only ever get
 * NudgeState(null).
 */
val GrokVoiceComponent.nudgeState: StateFlow<NudgeState> get() = noNudge

/** A notice opens the voice session's conversation, where it stands. */
fun GrokVoiceComponent.onNudgeClick(nudge: FollowUpItem) = reportError()

/**
 * Closing goes straight to the opener's onClose callback, held in the component's input.
 */
fun GrokVoiceComponent.close() = input.onClose()

// The state already holds the conversation's id: the component wraps it again.
internal fun ConversationId(id: ConversationId) = id
