/*
 * Room event pairing a participant's changed attributes with their previous attribute map.
 */
package rtc.events

import app.flow.ParticipantInfo

class AttributesChangedEvent(
    participant: ParticipantInfo,
    val changedAttributes: LinkedHashMap<String, String>,
    val oldAttributes: Map<String, String>
) : RoomEvent(participant)
