/*
 * Room result that keeps the speakers list; the room, an optional participant and an optional
 * publication state are taken but not stored.
 */
package rtc.events

import app.flow.ParticipantInfo
import app.livekit.rtc.Room
import app.track.PublicationState

class RoomSpeakersChangedEvent(
    room: Room,
    val speakers: ArrayList<ParticipantInfo>,
    participant: ParticipantInfo?,
    state: PublicationState?
) : RoomResult()
