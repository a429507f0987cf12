/*
 * Restarts the reconnector's pong wait, then sends a JSON PongPayload stamped with the current
 * time through VoiceDataSender on the controller's session.
 */
package app.voice

import kotlinx.serialization.json.Json as JsonCodec
import app.voice.session.VoiceDataSender
import kotlinx.coroutines.launch

internal class SavePersonalityCoroutine(
    private val controller: DefaultGrokVoiceController,
) {
    suspend operator fun invoke() {
        val reconnector = controller.reconnector
        // Cancelling any earlier job first leaves a single awaitPong job, launched before the
        // payload goes out.
        reconnector.job?.cancel()
        reconnector.job = reconnector.scope.launch { reconnector.awaitPong() }
        val timestampMs = System.currentTimeMillis()
        val json = JsonCodec.Default.encode(PongPayload(timestampMs), PongPayload.serializer())
        val room = controller.getSession()
        VoiceDataSender.send(room, json)
    }
}
