/*
 * Publishes a JSON string as UTF-8 bytes from the room's local participant on one fixed topic, and
 * returns the publish call's Result.
 */
package app.voice.session

import io.livekit.android.room.Room

/** Sends the app's messages to the voice agent on the room's data channel (reliable, topic "realtime_client_events"). */
object VoiceDataSender {
    const val TOPIC = "realtime_client_events"

    suspend fun send(room: Room, json: String): Result<Unit> = room.localParticipant.publishData(json.toByteArray(), topic = TOPIC)
}
