/*
 * Checks RemoteConfigErrorLogger both as a suspend function of the error text and as a coroutine
 * built through create. Invoked, it logs one ERROR line under the SessionConfigFetcher tag with
 * the text appended. Resumed with a failure, it hands that same failure to its completion and logs
 * nothing.
 */
package app.session2

import android.util.Log
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class RemoteConfigErrorLoggerTest {
    @Suppress("UNCHECKED_CAST")
    private fun logger() = RemoteConfigErrorLogger(2, null) as suspend (String) -> Unit

    @Test fun aFetchErrorIsLoggedAndAFailedResumeIsRethrownFirst() {
        runBlocking { logger()("HTTP 503") }
        val line = ShadowLog.getLogsForTag("SessionConfigFetcher").single()
        assertEquals(Log.ERROR, line.type)
        assertEquals("Error failing to fetch the remote configs: HTTP 503", line.msg)

        // Resumed with a failure, the body throws it and logs nothing more.
        val cause = IllegalStateException("cancelled")
        var outcome: Result<Any?>? = null
        // create pairs the argument with a recording completion. Resuming with a failure makes the
        // body rethrow it, and that failure then reaches the completion.
        RemoteConfigErrorLogger(2, null).create("x", Continuation(EmptyCoroutineContext) { outcome = it }).resumeWith(Result.failure(cause))
        assertSame(cause, outcome!!.exceptionOrNull())
        assertEquals(1, ShadowLog.getLogsForTag("SessionConfigFetcher").size)
    }
}
