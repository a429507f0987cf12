/*
 * Applies a camera on/off choice to a voice session: it reports the setting change, logs an
 * analytics event when enabling, pushes a vision-only session update, then writes a debug log
 * line.
 */
package app.voice

import app.feedback.AnalyticsEvent
import app.logging.LogLevel
import app.logging.LoggerRegistry

internal class VisionUpdateCoroutine(
    private val controller: GrokVoiceController,
    private val enabled: Boolean
) {

    suspend fun run() {
        controller.sendSettingChange("vision_update", Pair("enabled", enabled.toString()))

        // The analytics event fires only when the camera is turned on; disabling sends no event.
        if (enabled) {
            controller.logVoiceEvent(AnalyticsEvent.VOICE_MODE_CAMERA_ENABLED)
        }

        // Only enableVision is set, so the serializer leaves out the four null fields.
        val sessionUpdate = SessionUpdate(enableVision = enabled)
        controller.connectWithConfig(sessionUpdate)

        // Debug logging for the vision session update
        LoggerRegistry.loggers.values.filter { it.minLevel <= LogLevel.Debug }.forEach { logger ->
            val message = "sendVisionSessionUpdate result: ${Unit}, payload: $sessionUpdate"
            // Only loggers whose minimum level is Debug or lower receive this message.
            logger.debug("DefaultGrokVoiceController", message)
        }
    }
}
