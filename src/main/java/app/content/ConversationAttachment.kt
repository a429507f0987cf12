package app.content

import kotlinx.serialization.Serializable

/** The address of a file attached to a message (a content:// Uri as text). */
@Serializable
@JvmInline
value class AttachmentUri(val value: String)

/** A file attached in the composer, and where it came from. */
@Serializable
data class ConversationAttachment(val uri: AttachmentUri, val source: String)
