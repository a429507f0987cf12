/*
 * Creates an SDP answer on the given peer connection with empty media constraints, then suspends
 * until the awaiter reports the result of the creation.
 */
package app.livekit.rtc

import awaiting.SdpAwaiter
import livekit.org.webrtc.MediaConstraints
import livekit.org.webrtc.PeerConnection

/**
 * @suppress
 */
class CreateAnswer : suspend (PeerConnection) -> Any? {
    override suspend fun invoke(connection: PeerConnection): Any? {
        val constraints = MediaConstraints()
        val observer = SdpAwaiter(4)
        connection.createAnswer(observer, constraints)
        return observer.awaitCreate()
    }
}
