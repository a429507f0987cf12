package app.chat3

import androidx.compose.runtime.MutableState
import app.chat.ui.ContentScope

// Shared handler: kind 0 selects an agent, any other kind selects a decision item.
class TabSelectionHandler(
    val agentState: MutableState<Any?>,
    val tabState: MutableState<ContentScope?>,
    val visibleState: MutableState<Boolean>,
    val kind: Int
) : (Any, ContentScope) -> Unit {
    override fun invoke(
        item: Any,
        contentScope: ContentScope
    ) {
        // The branches differ only in the cast, and a mismatched item type throws
        // ClassCastException before any state is written.
        when (kind) {
            0 -> {
                val agentMessage = item as AgentMessage
                agentState.value = agentMessage
                tabState.value = contentScope
                visibleState.value = true
            }
            else -> {
                val decisionItem = item as Decision
                agentState.value = decisionItem
                tabState.value = contentScope
                visibleState.value = true
            }
        }
    }
}
