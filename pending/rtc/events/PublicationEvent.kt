/*
 * Room event tying a local participant to one of its publications.
 */
package rtc.events

import app.flow.LocalParticipant
import app.track.PublicationInfo

class PublicationEvent(
    val participant: LocalParticipant,
    val publication: PublicationInfo
) : RoomEvent(participant)
