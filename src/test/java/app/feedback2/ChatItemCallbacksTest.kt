/*
 * Checks two callables built from a chat item and an index: BuilderInvoker passes a task click
 * (index 0) or an upgrade click (index 1) to its callback, and BlankCheck answers whether the
 * agent message is blank.
 */
package app.feedback2

import app.chat3.AgentMessage
import app.chat3.ChatEvent
import app.chat3.ChatUIItem
import app.chat3.TaskClicked
import app.chat3.UpgradeClicked
import app.chat3.UserMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import tasks.NavStateHolder

class ChatItemCallbacksTest {

    /**
     * The agent message is only spaces, so it counts as blank in the checks below.
     */
    private val item = ChatUIItem(
        stableKey = "k1",
        userMessage = UserMessage(message = "hi"),
        agentMessage = AgentMessage(message = "  "),
        task = NavStateHolder("task-7"),
    )

    @Test
    fun builderInvokerSendsTheTaskOrTheUpgradeToTheCallback() {
        val sent = mutableListOf<ChatEvent>()
        BuilderInvoker({ e: Any? -> sent += e as ChatEvent }, item, 0).invoke()
        BuilderInvoker({ e: Any? -> sent += e as ChatEvent }, item, 1).invoke()
        assertEquals(listOf(TaskClicked(NavStateHolder("task-7")), UpgradeClicked(item)), sent)
    }

    @Test
    fun blankCheckTellsWhetherTheAgentMessageHasNoText() {
        assertEquals(true, BlankCheck(item, 1).invoke())
        assertEquals(false, BlankCheck(item.copy(agentMessage = AgentMessage(message = "ok")), 1).invoke())
        // A null item counts as blank at index 1.
        assertEquals(true, BlankCheck(null, 1).invoke())
        // Index 0 returns the item itself rather than a Boolean.
        assertEquals(item, BlankCheck(item, 0).invoke())
    }
}
