/*
 * Reconnecting simply delegates to the controller's collectSettings call.
 */
package app.voice

internal class ReconnectVoiceCoroutine(private val controller: DefaultGrokVoiceController) {
    suspend operator fun invoke() {
        controller.collectSettings()
    }
}
