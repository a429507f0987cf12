/*
 * Room result holding a received byte payload and its topic, both possibly null.
 */
package rtc.events

import app.livekit.rtc.Room

class RoomDataReceivedEvent(
    room: Room,
    val data: ByteArray?,
    val topic: String?
) : RoomResult()
