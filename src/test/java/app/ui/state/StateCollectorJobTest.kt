/*
 * Checks that StateCollectorJob, run as a coroutine body, reads the callback held in its state
 * when it runs, not when it is made: the value is swapped after construction, and only the new
 * callback is called.
 */
package app.ui.state

import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class StateCollectorJobTest {
    @Test
    fun aLaunchedJobCallsTheCallbackHeldWhenItRunsNotWhenItWasMade() {
        val calls = ArrayList<String>()
        val state = mutableStateOf<() -> Unit>({ calls += "old" })
        val job = StateCollectorJob(state, null)
        state.value = { calls += "new" }

        @Suppress("UNCHECKED_CAST")
        runBlocking { launch(block = job as suspend CoroutineScope.() -> Unit).join() }

        assertEquals(listOf("new"), calls)
    }
}
