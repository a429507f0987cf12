/*
 * Declares the chat's event and action vocabulary. ChatEvent values flow from the UI to the
 * controller, grouped by what they act on. ChatAction values flow the other way, as one-off
 * requests to the platform. EffectSource exposes such one-off effects as a flow, and ChatOutcome
 * blocks carry a key that tells them apart.
 */
package app.chat3

import kotlinx.coroutines.flow.Flow

/** What the user did in the chat. */
sealed interface ChatEvent

/** Something done to a reply: a citation, a header, a follow-up, a photo, a survey. */
sealed interface MessageEvent : ChatEvent

/** An action on a reply: copy, regenerate, share, feedback. */
sealed interface MessageAction : ChatEvent

/** Something done to the user's own message: a click, its photos, edit, copy. */
sealed interface UserMessageEvent : ChatEvent {
    /** The message's photos opened at [index]. */
    data class MediaClicked(val photos: List<Any?>, val index: Int) : UserMessageEvent
}

/** The user's message clicked: it expands or collapses. */
data class MessageClicked(val item: ChatUiItem) : UserMessageEvent

/** The rate limit's way out: sign in. */
data object RateLimitEvent : ChatEvent

/** The failed turn cleared and sent again. */
data object ClearChatEvent : ChatEvent

/** The error dismissed: the failed turn is sent again. */
data object DismissEvent : ChatEvent

/** What the chat asks the platform to do: open a link or the share sheet, or show a toast. */
sealed interface ChatAction

data class OpenLink(val link: String) : ChatAction

/**
 * conversationTitle is nullable, so a share can be requested with the link alone.
 */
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
    /**
     * Each subclass supplies this key, so a list can tell its blocks apart by it rather than by
     * position.
     */
    abstract val stableKey: String
}
