/*
 * Logs a voice session's lifetime for the controller. The controller stores the session and then
 * runs monitor as the job. Monitor reads the session once, logs the start, suspends until the job
 * is cancelled and logs the elapsed time from its finally block. awaitPong sleeps for the pong
 * timeout and then logs that no answer came.
 */
package app.session

import app.feedback.AnalyticsTracker
import app.voice.SessionStarted
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.delay
import logging.LogLevel
import logging.LoggerRegistry

/**
 * Watches the voice gateway's session in [scope]: the controller hands it each [session] that
 * starts and runs [monitor] as [job], cancelling the one before. A disconnect the app asks for
 * runs as [disconnectJob] (for [disconnectReason]); [pendingJob] is a reconnect waiting to run.
 * The room's drops are reported to [analytics].
 */
class Reconnector(val scope: CoroutineScope, val analytics: AnalyticsTracker, private val pongTimeoutMs: Long = 20_000) {
    var job: Job? = null
    var session: SessionStarted? = null
    var pendingJob: Job? = null
    var disconnectJob: Job? = null
    var disconnectReason: DisconnectReason? = null

    /** Why the app ended the session; [source] goes with the disconnect's analytics. */
    data class DisconnectReason(val source: String)

    /** Waits for the agent's answer to a pong; when none comes in time (nothing cancels the wait), logs it. */
    suspend fun awaitPong() {
        delay(pongTimeoutMs)
        log("no answer to the pong in $pongTimeoutMs ms")
    }

    /** Logs when the session's watch begins and, once cancelled, how long it ran. */
    suspend fun monitor() {
        // The session is read once at the start, so a later change to the field does not alter
        // what this watch logs. With no session, monitor returns at once and logs nothing.
        val watched = session ?: return
        val startedAt = System.currentTimeMillis()
        log("session ${watched.sessionId} started")
        try {
            awaitCancellation()
        } finally {
            // This is elapsed wall-clock time: a watch started at 1000 and cancelled at 4500 logs
            // 3500 ms.
            log("session ${watched.sessionId} ended after ${System.currentTimeMillis() - startedAt} ms")
        }
    }

    private fun log(message: String) {
        // Only registered loggers whose level is Debug or lower receive these messages; quieter
        // loggers skip them.
        LoggerRegistry.loggers.values.filter { it.level <= LogLevel.Debug }.forEach { it.debug(TAG, message) }
    }

    private companion object {
        const val TAG = "Reconnector"
    }
}
