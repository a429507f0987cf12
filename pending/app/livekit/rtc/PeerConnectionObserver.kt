/*
 * Bridges WebRTC peer-connection callbacks into the app's RTC layer. Local ICE candidates and
 * renegotiation requests are handed to the RtcClient, and connection-state changes are stored in a
 * state holder that backs the connectionState property. ICE connection changes are only logged.
 * The remaining observer callbacks are accepted and ignored. The three callbacks that do work run
 * their bodies inside an ExecutorRunner block instead of directly on the calling thread.
 */
package app.livekit.rtc

import com.google.android.gms.internal.measurement.D1_2
import app.concurrent2.ExecutorRunner
import app.async.CallbackMutableState
import flow.Logger
import flow.LoggingLevel
import kotlin.jvm.internal.Lambda
import livekit.org.webrtc.CandidatePairChangeEvent
import livekit.org.webrtc.DataChannel
import livekit.org.webrtc.IceCandidate
import livekit.org.webrtc.MediaStream
import livekit.org.webrtc.PeerConnection
import livekit.org.webrtc.RtpReceiver
import livekit.org.webrtc.RtpTransceiver
import logtree.LogTree
import webrtc.PeerConnectionStateProvider

class PeerConnectionObserver(val engine: io.livekit.android.room.a_2, val client: RtcClient) : PeerConnection.Observer, PeerConnectionStateProvider {
    var callback: Lambda<*>? = null
    /**
     * Starts at NEW, so connectionState reads NEW until the first onConnectionChange assignment
     * runs.
     */
    val connectionStateFlow: CallbackMutableState = D1_2.d0(PeerConnection.PeerConnectionState.NEW, null)
    /**
     * Reads and writes of this property are delegated to connectionStateFlow, so the assignment in
     * onConnectionChange updates that holder and not a separate field.
     */
    override var connectionState: PeerConnection.PeerConnectionState by connectionStateFlow

    override fun onIceCandidate(candidate: IceCandidate?) {
        // The candidate, which may be null, is passed on unchanged; the observer does no filtering
        // of its own.
        ExecutorRunner {
            client.onLocalIceCandidate(candidate)
        }
    }

    override fun onIceConnectionChange(state: PeerConnection.IceConnectionState?) {
        // The string template is built only when VERBOSE passes the configured level and at least
        // one log tree exists, so the message costs nothing otherwise.
        if (LoggingLevel.VERBOSE >= Logger.loggingLevel && LogTree.treeCount() > 0) {
            LogTree.v(null, "onIceConnection new state: $state")
        }
    }

    override fun onIceConnectionReceivingChange(receiving: Boolean) {
    }

    override fun onIceGatheringChange(state: PeerConnection.IceGatheringState?) {
    }

    override fun onIceCandidatesRemoved(candidates: Array<out IceCandidate>?) {
    }

    override fun onSignalingChange(state: PeerConnection.SignalingState?) {
    }

    override fun onSelectedCandidatePairChanged(event: CandidatePairChangeEvent?) {
    }

    override fun onAddStream(stream: MediaStream?) {
    }

    override fun onRemoveStream(stream: MediaStream?) {
    }

    override fun onDataChannel(channel: DataChannel?) {
    }

    override fun onRenegotiationNeeded() {
        // The observer only forwards the signal; the client decides how to renegotiate.
        ExecutorRunner {
            client.onRenegotiationNeeded()
        }
    }

    override fun onAddTrack(receiver: RtpReceiver?, streams: Array<out MediaStream>?) {
    }

    override fun onStandardizedIceConnectionChange(state: PeerConnection.IceConnectionState?) {
    }

    override fun onConnectionChange(newState: PeerConnection.PeerConnectionState) {
        // The new state is applied inside the runner block rather than assigned on the callback
        // thread.
        ExecutorRunner {
            connectionState = newState
        }
    }

    override fun onTrack(transceiver: RtpTransceiver?) {
    }

}
