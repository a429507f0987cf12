/*
 * Groups optional objects (an okHttpClient value, video encoder and decoder factories, audio
 * options, an EGL base and peer connection factory options), each defaulting to null when not
 * supplied.
 */
package app.livekit.options

import og.X_2
import livekit.org.webrtc.EglBase
import livekit.org.webrtc.PeerConnectionFactory
import livekit.org.webrtc.VideoDecoderFactory
import livekit.org.webrtc.VideoEncoderFactory

data class LiveKitOverrides(
    val okHttpClient: X_2? = null,
    val videoEncoderFactory: VideoEncoderFactory? = null,
    val videoDecoderFactory: VideoDecoderFactory? = null,
    val audioOptions: AudioOptions? = null,
    val eglBase: EglBase? = null,
    val peerConnectionFactoryOptions: PeerConnectionFactory.Options? = null,
)
