package app.di

import org.junit.runner.notification.RunListener

/**
 * Set on the test JVM before any test (surefire's `listener`): an exception that no thread caught is
 * printed. On a device the runtime's own handler ends the app; here, without a default handler, the
 * crash reporter's handler that the application installs would end the whole test JVM, so a
 * background job of one test that outlives it (its application already torn down) would stop every
 * later test.
 */
class UncaughtExceptionListener : RunListener() {
    init {
        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            System.err.println("Uncaught on ${thread.name}: ${throwable.stackTraceToString()}")
        }
    }
}
