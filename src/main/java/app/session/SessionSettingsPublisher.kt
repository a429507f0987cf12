/*
 * Serializes the settings to JSON bytes and publishes them from the room's local participant under
 * one fixed topic. The returned Result carries the publish's success or failure back to the
 * caller.
 */
package app.session

import app.voice.SessionSettings
import io.livekit.android.room.Room
import kotlinx.serialization.json.Json

/** Sends a session's settings to the voice agent over the room's data channel (reliable, topic "session_settings"). */
object SessionSettingsPublisher {
    const val TOPIC = "session_settings"

    suspend fun publish(room: Room, settings: SessionSettings): Result<Unit> {
        val payload = Json.encodeToString(SessionSettings.serializer(), settings).toByteArray()
        return room.localParticipant.publishData(payload, topic = TOPIC)
    }
}
