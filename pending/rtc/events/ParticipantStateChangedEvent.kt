/*
 * Room event recording a participant's move from oldState to newState.
 */
package rtc.events

import app.flow.ParticipantInfo
import app.flow.ParticipantState

class ParticipantStateChangedEvent(
    val participant: ParticipantInfo,
    val newState: ParticipantState,
    val oldState: ParticipantState
) : RoomEvent(participant)
