package app.ui.lazy

import Ff.D_2
import app.chat3.AgentMessage
import app.dispatch4.h0_2
import uf.i_2
import uf.j_2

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
        D_2.l(interval)
        do {
            val v = j_2.a.e()
            state.value = v
            D_2.l(interval)
        } while (true)
    }
}
