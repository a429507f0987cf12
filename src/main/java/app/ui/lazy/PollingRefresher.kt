package app.ui.lazy

import app.chat3.AgentMessage
import androidx.compose.runtime.MutableState as h0_2
import kotlin.time.Instant as i_2
import kotlin.time.Clock.System as j_2

class PollingRefresher(
    private val host: AgentMessage,
    val source: i_2?,
    private val state: h0_2<i_2?>,
) {
    /** 轮询间隔（毫秒） */
    private val interval = 1000L

    /** 轮询逻辑：一直循环，直到协程被取消。 */
    suspend fun poll() {
        // Without deep search or a source nothing polls; otherwise every fetch, including the
        // first, waits one interval.
        if (!host.hasDeepSearch() || source == null) return
        kotlinx.coroutines.delay(interval)
        do {
            val v = kotlin.time.Clock.System.now()
            state.value = v
            kotlinx.coroutines.delay(interval)
        } while (true)
    }
}
