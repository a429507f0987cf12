/*
 * Returns the signaling state of the transport held in the engine's r field, or null when that
 * field is null; the scope is unused.
 */
package app.livekit.rtc

import kotlinx.coroutines.CoroutineScope
import livekit.org.webrtc.PeerConnection

/**
 * @suppress
 */
class SignalingStateFetcher(val engine: io.livekit.android.room.a_2) :
    suspend (CoroutineScope) -> PeerConnection.SignalingState? {
    override suspend fun invoke(scope: CoroutineScope): PeerConnection.SignalingState? {
        val transport = engine.r ?: return null
        return transport.getSignalingState()
    }
}
