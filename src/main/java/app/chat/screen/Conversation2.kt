/*
 * Serializable pager page that carries the conversation to open and an optional deep link. Its
 * serial name is what saved navigation state stores to find this type again.
 */
package app.chat.screen

import app.deeplink.DeepLink
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import model.ConversationId

/** Conversation page of the home pager. */
@Serializable
@SerialName("ai.x.grok.home.GrokHomePagerComponent.Page.Conversation")
data class Conversation2(
    val initialConversationId: ConversationId?,
    val queryDeepLink: DeepLink? = null,
) : MessageActionEvent {
    /**
     * Prints the name Conversation, not Conversation2, which matches the last part of the serial
     * name.
     */
    override fun toString(): String =
        "Conversation(initialConversationId=$initialConversationId, queryDeepLink=$queryDeepLink)"
}
