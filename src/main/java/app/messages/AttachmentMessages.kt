package app.messages

import ai.x.grok.R
import android.content.Context

/** Texts of messages made of attachments alone. */
class AttachmentMessages(private val context: Context) {
    /** What is sent for attachments with no text. */
    fun defaultMessage(): String = context.getString(R.string.chat_attachment_default_message)
}
