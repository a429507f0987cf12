/*
 * Reads the session token from the controller's current settings config and connects the RTC room
 * with it and the stored instructions, returning whatever connect returns.
 */
package app.voice

import app.rtc.RtcRoom
import app.rtc.options.RtcConnectOptions

internal class RequestSessionTokenCoroutine(
    private val repository: RtcRoom,
    private val controller: DefaultGrokVoiceController,
    private val instructions: String,
) {
    suspend operator fun invoke(): Any? {
        val token = controller.getSettings().config.token
        val connectOptions = RtcConnectOptions(54, true, true)
        return repository.connect(connectOptions, token, instructions)
    }
}
