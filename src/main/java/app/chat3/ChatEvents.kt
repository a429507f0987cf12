package app.chat3

import kotlinx.coroutines.flow.Flow

/** What the user did in the chat. */
sealed interface ChatEvent

/** Something done to a reply: a citation, a header, a follow-up, a photo, a survey. */
sealed interface MessageEvent : ChatEvent

/** An action on a message: copy, edit, regenerate, share, feedback. */
sealed interface MessageAction : ChatEvent

/** What the chat asks the platform to do: open a link or the share sheet, or show a toast. */
sealed interface ChatAction

data class OpenLink(val link: String) : ChatAction

data class OpenShareSheet(val shareLink: String, val conversationTitle: String?) : ChatAction

data object ActionCopied : ChatAction

data object ActionDismiss : ChatAction

data object ErrorAction : ChatAction

data object ActionRetry : ChatAction

/** A component's one-off effects, as a flow. */
interface EffectSource<T> {
    fun effects(): Flow<T>
}

/** A block of an agent's outcome, told apart by its stable key. */
sealed class ChatOutcome {
    abstract val stableKey: String
}
