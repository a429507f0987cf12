/*
 * Carries connection settings for a room; sessionToken and reconnecting are declared in the class
 * body, so equals, hashCode, copy and toString ignore them.
 */
package app.livekit.options

import livekit.org.webrtc.PeerConnection
import protocol.ProtocolVersion

data class ConnectOptions(
    val autoSubscribe: Boolean = true,
    val iceServers: List<*>? = null,
    val rtcConfig: PeerConnection.RTCConfiguration? = null,
    val audio: Boolean = false,
    val video: Boolean = false,
    val protocolVersion: ProtocolVersion = ProtocolVersion.v13
) {
    var sessionToken: String? = null


    var reconnecting: Boolean = false
}
