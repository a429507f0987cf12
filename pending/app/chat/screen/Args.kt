package app.chat.screen

import If.s0
import model.ConversationId
import deeplink.QueryDeepLink

/**
 * initialConversationId and queryDeepLink may be null. Equality compares all four fields.
 */
data class Args(
    val grokCustomizationState: s0,
    val initialConversationId: ConversationId?,
    val initialPageIndex: Int,
    val queryDeepLink: QueryDeepLink?
)
