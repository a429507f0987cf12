package conversation

/**
 * A conversation of the history, by its id; an image of the history also names the response that
 * made it and the image's address.
 */
data class ImageConversation(
    val conversationId: String,
    val responseId: String? = null,
    val imageUrl: String? = null,
)
