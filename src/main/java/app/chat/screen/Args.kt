/*
 * Carries start values: a shared mutable state flow, an optional conversation id, a page index and
 * an optional deep link.
 */
package app.chat.screen

import kotlinx.coroutines.flow.MutableStateFlow
import model.ConversationId
import app.deeplink.DeepLink as QueryDeepLink

data class Args(
    val grokCustomizationState: MutableStateFlow<Any?>,
    val initialConversationId: ConversationId?,
    val initialPageIndex: Int,
    val queryDeepLink: QueryDeepLink?
)
