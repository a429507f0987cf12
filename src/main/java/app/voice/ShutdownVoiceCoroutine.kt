/*
 * Shutting down voice mode only disconnects the controller's session.
 */
package app.voice

internal class ShutdownVoiceCoroutine(private val controller: DefaultGrokVoiceController) {
    suspend operator fun invoke() {
        controller.disconnectSession()
    }
}
