/*
 * Checks that the application installs CrashHandler as the default uncaught-exception handler, and
 * that CrashHandler passes a crash on to the handler it wraps.
 */
package app.di

import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CrashHandlerTest {
    @Test
    fun theApplicationInstallsItAheadOfTheHandlerBefore() {
        val installed = Thread.getDefaultUncaughtExceptionHandler()
        assertSame(CrashHandler::class.java, installed!!.javaClass)

        var received: Throwable? = null
        val crash = IllegalStateException("boom")
        // The lambda takes the place of the earlier handler; getting back the same throwable shows
        // the crash is forwarded.
        CrashHandler(AppGraph.application) { _, e -> received = e }.uncaughtException(Thread.currentThread(), crash)
        assertSame(crash, received)
    }
}
