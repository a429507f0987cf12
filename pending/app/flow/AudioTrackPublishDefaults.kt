/*
 * Holds default audio publish settings: a 48000 bitrate, with DTX and RED enabled.
 */
package app.flow

import app.options.AudioTrackPublishOptionsBase

data class AudioTrackPublishDefaults(
    val audioBitrate: Int? = 48000,
    val dtx: Boolean = true,
    val red: Boolean = true,
) : AudioTrackPublishOptionsBase()
