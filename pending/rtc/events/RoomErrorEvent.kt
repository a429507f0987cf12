/*
 * Room result holding a possibly null exception; the room argument is not stored.
 */
package rtc.events

import app.livekit.rtc.Room

class RoomErrorEvent(
    room: Room,
    val error: Exception?
) : RoomResult()
