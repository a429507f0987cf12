/*
 * Room event built either from a remote participant with an optional publication and a numeric
 * kind, or from a plain participant; publication and kind are checked but never stored.
 */
package rtc.events

import app.flow.ParticipantInfo
import app.flow.RemoteParticipant
import app.track.TrackPublication
import java.util.Objects

class ParticipantEvent : RoomEvent {
    constructor(participant: RemoteParticipant, publication: TrackPublication?, kind: Int) : super(participant) {
        // Only kind 3 requires a publication.
        if (kind == 3) {
            Objects.requireNonNull(publication, "publication")
        }
    }
    constructor(participant: ParticipantInfo) : super(participant)
}
