/*
 * Checks that PollingRefresher.poll writes the Clock time into a Compose state about once a second
 * while a message's deep search runs, and returns at once otherwise. The second test calls poll
 * directly rather than launching it, so it would hang if poll did not return.
 */
package app.ui.lazy

import androidx.compose.runtime.mutableStateOf
import app.chat3.AgentMessage
import app.chat3.DeepSearchItem
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlin.time.Clock
import kotlin.time.Instant

class PollingRefresherTest {
    private val searching = AgentMessage(message = "", deepSearch = DeepSearchItem(listOf("step"), 1, null, false))

    @Test
    fun whileADeepSearchRunsTheClockIsReadEverySecond() = runBlocking {
        val now = mutableStateOf<Instant?>(null)
        val start = Clock.System.now()
        val job = launch { PollingRefresher(searching, start, now).poll() }
        // The first reading comes only after a whole interval.
        kotlinx.coroutines.delay(300)
        assertNull(now.value)
        kotlinx.coroutines.delay(1200)
        val first = now.value
        assertNotNull(first)
        assertTrue(first!! >= start)
        // runBlocking waits for its launched children before it returns, so the polling job is
        // cancelled here.
        job.cancel()
    }

    @Test
    fun withoutADeepSearchOrAStartNothingPolls() = runBlocking {
        val now = mutableStateOf<Instant?>(null)
        PollingRefresher(searching.copy(message = "done"), Clock.System.now(), now).poll()
        PollingRefresher(searching, null, now).poll()
        assertNull(now.value)
    }
}
