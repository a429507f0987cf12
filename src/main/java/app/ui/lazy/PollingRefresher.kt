/*
 * Writes the current time into a shared state about once a second, so readers of that state
 * recompose on each tick.
 */
package app.ui.lazy

import app.chat3.AgentMessage
import androidx.compose.runtime.MutableState
import kotlin.time.Instant
import kotlin.time.Clock.System

class PollingRefresher(
    private val host: AgentMessage,
    val source: Instant?,
    private val state: MutableState<Instant?>,
) {
    /** 轮询间隔（毫秒） */
    private val interval = 1000L

    /** 轮询逻辑：一直循环，直到协程被取消。 */
    suspend fun poll() {
        // Writes nothing when deep search is off or source is null.
        if (!host.hasDeepSearch() || source == null) return
        kotlinx.coroutines.delay(interval)
        do {
            val v = kotlin.time.Clock.System.now()
            state.value = v
            kotlinx.coroutines.delay(interval)
        } while (true)
    }
}
