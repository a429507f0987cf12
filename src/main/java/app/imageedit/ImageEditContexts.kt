package app.imageedit

import model.ConversationId
import post.PostId

/** The context of a conversation just created: no response yet to continue from. */
fun ImageEditConversationContext.Companion.fromConversationId(conversationId: String) =
    ImageEditConversationContext(ConversationId(conversationId), null)

/** The response an edit continues from, as the request names it. */
val ImageEditConversationContext.parentResponseId: String? get() = getLastResponseId()?.value

/** The id a generated image entry is kept under. */
val PostId.id: String get() = value

