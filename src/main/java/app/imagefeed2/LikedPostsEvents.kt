package app.imagefeed2

import app.grok.imageedit.GrokMediaPost
import app.grok.imageedit.ImageAction
import app.grok.imageedit.VideoGenerationState
import imageprompt.ImageWithPrompt

/** What the user does in the liked-posts gallery, handed to its component. */
sealed interface Feedback

/** A liked post tapped. */
data class OnImageClicked2(val post: GrokMediaPost) : Feedback

/** An action chosen on a liked post's image. */
data class OnImageActionClicked2(
    val action: ImageAction,
    val imageWithPrompt: ImageWithPrompt,
    val videoGenerationState: VideoGenerationState?,
) : Feedback

/** Pull to refresh the liked posts. */
data object OnRefresh : Feedback

/** The gallery's way to the chat. */
data object ChatEvent : Feedback

/** The feedback sheet dismissed. */
data object ChatItem : Feedback

/** A message the gallery shows once (a snackbar). */
data class MessageAction(val message: String) : ImageFeedEvent
