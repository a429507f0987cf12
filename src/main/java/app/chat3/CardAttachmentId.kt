/*
 * Wraps a card attachment's string id so it serializes as that plain string.
 */
package app.chat3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

@Serializable
@SerialName("ai.x.grok.chat.GrokChatComponent.CardAttachmentId")
@JvmInline
value class CardAttachmentId(val id: String)
