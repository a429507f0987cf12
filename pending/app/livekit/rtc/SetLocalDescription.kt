/*
 * Sets the given session description as the peer connection's local description, then suspends
 * until the awaiter reports the result of setting it.
 */
package app.livekit.rtc

import awaiting.SdpAwaiter
import livekit.org.webrtc.PeerConnection
import livekit.org.webrtc.SessionDescription

/**
 * @suppress
 */
class SetLocalDescription(val description: SessionDescription) : suspend (PeerConnection) -> Any? {
    override suspend fun invoke(connection: PeerConnection): Any? {
        val observer = SdpAwaiter(4)
        connection.setLocalDescription(observer, description)
        return observer.awaitSet()
    }
}
