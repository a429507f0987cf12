/*
 * Lists the kinds of input that can sit under the image feed's media as a sealed set. Only
 * AttachmentEvent carries data, its enabled flag, so a when over ItemEvent must handle each object
 * case and that one flag.
 */
package app.imagefeed2

/**
 * The input under the image feed's media (ImageFeedState.mainMediaState): a video's written prompt
 * ([DismissEvent]) or speech ([ClearChatEvent]), the edit prompt of an image shown alone ([AttachmentEvent], on or
 * off), the feed's own prompt ([RateLimitEvent]), or the prompt of a feed group being edited ([ElementSubmitEvent]).
 */
sealed interface ItemEvent

data object DismissEvent : ItemEvent

data object ClearChatEvent : ItemEvent

/**
 * isEnabled switches the shown image's edit prompt on or off.
 */
data class AttachmentEvent(val isEnabled: Boolean) : ItemEvent

data object RateLimitEvent : ItemEvent

data object ElementSubmitEvent : ItemEvent
