/*
 * Room result with four constructors, taking a participant, a publication state with an optional
 * participant, a speakers list, or nothing at all. None of the constructors stores its arguments
 * as properties.
 */
package rtc.events

import app.flow.ParticipantInfo
import app.livekit.rtc.Room
import app.track.PublicationState
import java.util.Objects

class RoomJoinEvent : RoomResult {
    constructor(room: Room, participant: ParticipantInfo, kind: Int) : super()
    constructor(room: Room, publication: PublicationState, participant: ParticipantInfo?, kind: Int) : super() {
        // Only kind 22 requires a participant.
        if (kind == 22) {
            Objects.requireNonNull(participant, "participant")
        }
    }
    constructor(room: Room, speakers: MutableList<ParticipantInfo>) : super()
    constructor() : super()
}
