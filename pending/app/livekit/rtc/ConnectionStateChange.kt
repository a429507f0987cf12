/*
 * Reports a peer connection state change: logs it when verbose logging is on, calls the observer's
 * optional callback, then stores the new state on the observer.
 */
package app.livekit.rtc

import livekit.org.webrtc.PeerConnection
import logging.LogConfig
import logging.LogLevel
import treelog.TreeLog

/**
 * @suppress
 */
class ConnectionStateChange(
    val observer: DisconnectedState,
    val state: PeerConnection.PeerConnectionState,
) : () -> Unit {
    override fun invoke() {
        if (LogLevel.VERBOSE >= LogConfig.level && TreeLog.treeCount() > 0) {
            TreeLog.verbose(null, "onConnectionChange new state: $state")
        }
        // The callback runs before connectionState is updated, so it still sees the previous
        // state.
        observer.onConnectionChange?.invoke(state)
        observer.connectionState = state
    }
}
