/*
 * Room event for a track subscribed from a remote participant; the options argument is not stored.
 */
package rtc.events

import app.flow.RemoteParticipant
import app.track.TrackInfo
import app.track.TrackOptions

class TrackSubscribedEvent(
    val participant: RemoteParticipant,
    val track: TrackInfo,
    options: TrackOptions
) : RoomEvent(participant)
