/*
 * Holds one user message and its file attachments; the id defaults to a fixed local string.
 */
package app.chat3

data class UserMessage(
    val id: String = "local_default_user_message_id",
    val parentResponseId: String? = null,
    val message: String,
    val fileAttachments: List<FileAttachment> = listOf(),
    val selected: Boolean = false,
)
