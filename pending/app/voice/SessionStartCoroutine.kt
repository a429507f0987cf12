package app.voice

import checks.isGranted

/**
 * Coroutine body launched by [VoiceSessionManager]: awaits the launcher's
 * result and either reports a missing or negative result through the
 * callbacks or continues with [VoiceSessionManager.runPermissionFlow].
 */
class SessionStartCoroutine(private val owner: VoiceSessionManager) {
    suspend fun run() {
        // onRequestStarted fires only when not already granted; the result is awaited either way.
        if (!isGranted(owner.eventSink)) {
            owner.config.onRequestStarted()
        }
        when (owner.launcher.awaitResult()) {
            // A null result means cancellation, distinct from denial.
            null -> owner.config.onRequestCancelled()
            false -> owner.config.onPermissionDenied()
            true -> owner.runPermissionFlow()
        }
    }
}
