/*
 * Room result that keeps only oldAttributes; room, participant and changedAttributes are taken but
 * not stored.
 */
package rtc.events

import app.flow.ParticipantInfo
import app.livekit.rtc.Room

class RoomAttributesChangedEvent(
    room: Room,
    participant: ParticipantInfo,
    changedAttributes: LinkedHashMap<String, String>,
    val oldAttributes: Map<String, String>
) : RoomResult()
