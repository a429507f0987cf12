/*
 * Installs, once per listener instance, a default handler that only prints uncaught exceptions,
 * and a daemon watchdog thread that checks every ten seconds how long the current test has run.
 * testStarted and testFinished share the running field with the watchdog. The watchdog clears that
 * field after printing, so each overlong test is reported once.
 */
package app.di

import org.junit.runner.Description
import org.junit.runner.notification.RunListener

/**
 * Set on the test JVM before any test (surefire's `listener`): an exception that no thread caught is
 * printed. On a device the runtime's own handler ends the app; here, without a default handler, the
 * crash reporter's handler that the application installs would end the whole test JVM, so a
 * background job of one test that outlives it (its application already torn down) would stop every
 * later test. A test still running after five minutes has the stacks of every thread printed, once.
 */
class UncaughtExceptionListener : RunListener() {
    /**
     * Volatile because the watchdog thread reads it while JUnit's thread writes it; null means no
     * test is running.
     */
    @Volatile private var running: Pair<Description, Long>? = null

    init {
        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            System.err.println("Uncaught on ${thread.name}: ${throwable.stackTraceToString()}")
        }
        Thread({
            while (true) {
                Thread.sleep(10_000)
                // A null value skips the round via continue, so nothing is checked between tests.
                val (test, start) = running ?: continue
                if (System.currentTimeMillis() - start < 300_000) continue
                // Cleared before printing so the same test is not reported again.
                running = null
                System.err.println("Still running after 5 min: ${test.displayName}; every thread:")
                for ((thread, stack) in Thread.getAllStackTraces()) {
                    // Threads with no frames are skipped.
                    if (stack.isEmpty()) continue
                    // At most 25 frames per thread keep the dump short.
                    System.err.println("${thread.name} (${thread.state}):\n" + stack.take(25).joinToString("\n") { "\tat $it" })
                }
            }
        }, "test-watchdog").apply { isDaemon = true }.start()
    }

    override fun testStarted(description: Description) {
        running = description to System.currentTimeMillis()
    }

    override fun testFinished(description: Description) {
        running = null
    }
}
