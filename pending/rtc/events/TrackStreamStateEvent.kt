/*
 * Event pairing a track with a stream state, built directly on BaseEvent rather than RoomEvent.
 */
package rtc.events

import app.track.StreamState
import app.track.TrackInfo
import live.data.merge.BaseEvent

class TrackStreamStateEvent(
    val track: TrackInfo,
    val streamState: StreamState
) : BaseEvent() {
}
