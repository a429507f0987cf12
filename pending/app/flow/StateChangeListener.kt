/*
 * Compares an old and a new value of one participant property and, when they differ, posts a
 * matching change event on the participant's event bus in the participant's scope. The caseIndex
 * fixed at construction picks how the pair is cast: 0 a string map of attributes, 1 a speaking
 * flag, 2 the name, 3 metadata, 4 permissions, and any other index the connection state. An index
 * that does not match the runtime type of the values fails with a cast exception.
 */
package app.flow

import app.events.AttributesChanged
import app.events.ConnectionStateChanged
import app.events.MetadataChanged
import app.events.NameChanged
import app.events.PermissionsChanged
import app.events.SpeakingChanged
import java.util.Date

class StateChangeListener(
    val participant: Participant,
    val caseIndex: Int,
) : (Any?, Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(new: Any?, old: Any?) {
        // In every case equal old and new values post nothing, so writing the same value again
        // stays silent.
        when (caseIndex) {
            0 -> {
                // Emit the new values only for keys that have changed
                val oldMetadata = old as Map<*, *>
                val newMetadata = new as Map<*, *>
                if (oldMetadata != newMetadata) {
                    // Keys from both maps are checked, so a removed key counts as changed and is
                    // sent with an empty string. Example: old {a=1, b=2} and new {a=1, c=3} give
                    // updates {b=, c=3}.
                    val union = newMetadata.keys.union(oldMetadata.keys)
                    val keysWithChangedValues =
                        union.filter { oldMetadata[it] != newMetadata[it] }
                    val changedMetadataUpdates = keysWithChangedValues
                        .associateWith { newMetadata[it] ?: "" }
                    if (changedMetadataUpdates.isNotEmpty()) {
                        // The event carries only the changed entries plus the whole old map; the
                        // unchecked casts assume string keys and values.
                        AttributesChanged(
                            participant, changedMetadataUpdates as Map<String, String>, oldMetadata as Map<String, String>
                        ).let { participant.eventBus.postEvent(it, participant.scope) }
                    }
                }
            }
            1 -> {
                val oldIsSpeaking = old as Boolean
                val newIsSpeaking = new as Boolean
                if (oldIsSpeaking != newIsSpeaking) {
                    SpeakingChanged(participant).let {
                        participant.eventBus.postEvent(it, participant.scope)
                    }
                    // Only a switch to speaking updates lastSpokeAt, with the current epoch
                    // milliseconds; stopping keeps the previous time.
                    if (newIsSpeaking) participant.lastSpokeAt = Date().time
                }
            }
            2 -> {
                val oldName = old as String?
                val newName = new as String?
                if (oldName != newName) {
                    NameChanged(participant, oldName).let {
                        participant.eventBus.postEvent(it, participant.scope)
                    }
                }
            }
            3 -> {
                val oldMetadata = old as String?
                val newMetadata = new as String?
                if (oldMetadata != newMetadata) {
                    // Unlike the name event, which gets the old name, this event gets the new
                    // metadata.
                    MetadataChanged(participant, newMetadata).let {
                        participant.eventBus.postEvent(it, participant.scope)
                    }
                }
            }
            4 -> {
                val oldPermission = old as ParticipantPermission?
                val newPermission = new as ParticipantPermission?
                if (oldPermission != newPermission) {
                    // Permission and connection state events carry both values, new first and then
                    // old.
                    PermissionsChanged(
                        participant, newPermission, oldPermission
                    ).let {
                        participant.eventBus.postEvent(it, participant.scope)
                    }
                }
            }
            else -> {
                val oldConnectionState = old as ConnectionState
                val newConnectionState = new as ConnectionState
                if (oldConnectionState != newConnectionState) {
                    ConnectionStateChanged(
                        participant,
                        newConnectionState,
                        oldConnectionState
                    ).let {
                        participant.eventBus.postEvent(it, participant.scope)
                    }
                }
            }
        }
    }
}
