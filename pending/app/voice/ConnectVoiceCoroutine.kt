/*
 * Starts a voice connection. It first resets the controller state, then stops with
 * MissingPermission if microphone recording is not allowed. Otherwise it logs the analytics start
 * event and hands control to the controller's token request.
 */
package app.voice

import app.animation2.hasPermission
import app.feedback.AnalyticsEvent
import app.logging.LogLevel
import app.logging.LoggerRegistry
import app.permissions.AppPermission
import kotlinx.coroutines.flow.update

internal class ConnectVoiceCoroutine(private val controller: DefaultGrokVoiceController) {
    suspend operator fun invoke() {
        // The reset happens before the permission check, so even a refused connect leaves
        // isConnected and hasError false and starts fresh timing stats.
        controller.state.update {
            it.copy(
                isConnected = false,
                hasError = false,
                timingStats = TimingStats(nanoTime = System.currentTimeMillis()),
            )
        }

        if (!controller.permissions.hasPermission(AppPermission.RECORD_AUDIO)) {
            // Only loggers whose level is Debug or lower receive the message.
            LoggerRegistry.loggers
                .filterValues { it.level() <= LogLevel.Debug }
                .forEach { (_, logger) ->
                    logger.log("DefaultGrokVoiceController", "connect: Missing RECORD_AUDIO permission")
                }
            controller.state.update { it.copy(connectionState = ConnectionState.MissingPermission) }
            // Returning here means VOICE_MODE_STARTED is never tracked and no token is requested
            // while the permission is missing.
            return
        }

        controller.logVoiceEvent(AnalyticsEvent.VOICE_MODE_STARTED)

        LoggerRegistry.loggers
            .filterValues { it.level() <= LogLevel.Debug }
            .forEach { (_, logger) ->
                logger.log("DefaultGrokVoiceController", "connect: Get token")
            }

        controller.requestToken(controller)
    }
}
