/*
 * Room event pairing a participant's publication with a stream state.
 */
package rtc.events

import app.flow.ParticipantInfo
import app.track.PublicationState
import app.track.StreamState

class StreamStateEvent(
    participant: ParticipantInfo,
    val publication: PublicationState,
    val streamState: StreamState
) : RoomEvent(participant)
