/*
 * Maps one argument to an action on the captured object, chosen by caseIndex. The actions are:
 * selecting a conversation, fetching or creating a kept chat state flow, launching a history task,
 * or combining a list with the captured value. Only case 1 and the else branch return a computed
 * value; the others return Unit.
 */
package app.chat2

import app.chat2.ChatComponent
import app.chat.ChatState
import app.history.HistoryActionTask
import app.history.HistoryComponent
import model.ConversationId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Single-argument callbacks merged into one class and picked by [caseIndex]. */
class ConversationCallbacks(
    @JvmField val caseIndex: Int,
    @JvmField val captured: Any?,
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = when (caseIndex) {
        0 -> {
            // A null value reaches selectConversation as a null id, with false as the second
            // argument.
            val conversationId = value as ConversationId?
            val id = conversationId?.value
            (captured as ConversationsComponent).selectConversation(id, false)
            Unit
        }

        1 -> {
            // Reuses the kept "state" flow, creating it on first access.
            val keeper = (captured as ChatComponent).context.i()
            var instance = keeper.b("state")
            if (instance == null) {
                // When value is null, the new flow starts from ChatState(false, null). Once an
                // instance is stored, value is ignored.
                val flow = If.B_2.c(value ?: ChatState(false, null))
                instance = P8.d_2(flow)
                keeper.c("state", instance)
            }
            (instance as P8.d_2).a as If.K0_2
        }

        2 -> {
            // value must be a non-null ConversationId here; otherwise the cast throws.
            val conversationId = (value as ConversationId).value
            val history = captured as HistoryComponent
            history.scope.launch(
                block = HistoryActionTask(history, conversationId, null) as suspend CoroutineScope.() -> Unit,
            )
            Unit
        }

        else -> {
            val list = value as List<*>
            Ve.u_2.d1(Ve.u_2.M0(1, list), captured)
        }
    }
}
