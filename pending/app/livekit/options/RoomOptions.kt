/*
 * Holds per-room settings: adaptiveStream and dynacast switches, both off by default, and optional
 * capture and publish defaults for audio, video and screen-share tracks. e2eeOptions is typed
 * Nothing?, so null is the only value it can ever hold.
 */
package app.livekit.options

import app.flow.AudioTrackPublishDefaults
import app.flow.VideoTrackPublishDefaults
import capture.AudioTrackCaptureDefaults
import capture.VideoTrackCaptureDefaults

data class RoomOptions(
    val adaptiveStream: Boolean = false,
    val dynacast: Boolean = false,
    val e2eeOptions: Nothing? = null,
    val audioTrackCaptureDefaults: AudioTrackCaptureDefaults? = null,
    val videoTrackCaptureDefaults: VideoTrackCaptureDefaults? = null,
    val audioTrackPublishDefaults: AudioTrackPublishDefaults? = null,
    val videoTrackPublishDefaults: VideoTrackPublishDefaults? = null,
    val screenShareTrackCaptureDefaults: VideoTrackCaptureDefaults? = null,
    val screenShareTrackPublishDefaults: VideoTrackPublishDefaults? = null
)
