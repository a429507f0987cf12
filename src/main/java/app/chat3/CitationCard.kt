/*
 * Describes a serializable citation card: its id, a type tag defaulting to "citation_card", and an
 * optional url.
 */
package app.chat3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.x.grok.chat.GrokChatComponent.CardAttachment.CitationCard")
data class CitationCard(
    val id: CardAttachmentId,
    val type: String = "citation_card",
    val url: String?,
) : CardAttachment
