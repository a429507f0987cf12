/*
 * Resuming a session also delegates only to the controller's collectSettings call.
 */
package app.voice

internal class ResumeVoiceSessionCoroutine(private val controller: DefaultGrokVoiceController) {
    suspend operator fun invoke() {
        controller.collectSettings()
    }
}
