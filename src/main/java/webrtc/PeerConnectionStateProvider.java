package webrtc;

import livekit.org.webrtc.PeerConnection;

/**
 * Exposes the current peer connection state of the underlying WebRTC connection.
 */
public interface PeerConnectionStateProvider {
    /**
     * Get the connection state.
     */
    PeerConnection.PeerConnectionState getConnectionState2();
}
