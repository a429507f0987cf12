package app.session

import app.voice.SessionStarted
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import logging.LogLevel
import logging.LoggerRegistry

/**
 * Watches the voice gateway's session in [scope]: the controller hands it each [session] that
 * starts and runs [monitor] as [job], cancelling the one before.
 */
class Reconnector(val scope: CoroutineScope) {
    var job: Job? = null
    var session: SessionStarted? = null

    /** Logs when the session's watch begins and, once cancelled, how long it ran. */
    suspend fun monitor() {
        val watched = session ?: return
        val startedAt = System.currentTimeMillis()
        log("session ${watched.sessionId} started")
        try {
            awaitCancellation()
        } finally {
            log("session ${watched.sessionId} ended after ${System.currentTimeMillis() - startedAt} ms")
        }
    }

    private fun log(message: String) {
        LoggerRegistry.loggers.values.filter { it.level <= LogLevel.Debug }.forEach { it.debug(TAG, message) }
    }

    private companion object {
        const val TAG = "Reconnector"
    }
}
