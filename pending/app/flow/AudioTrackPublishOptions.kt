/*
 * Carries a full set of audio publish settings, including track source, stream name and a
 * preconnect flag, as one immutable value.
 */
package app.flow

import app.options.AudioTrackPublishOptionsBase
import app.track.TrackSource

data class AudioTrackPublishOptions(
    override val name: String?,
    val audioBitrate: Int?,
    val dtx: Boolean,
    val red: Boolean,
    val source: TrackSource?,
    override val stream: String?,
    val preconnect: Boolean,
) : AudioTrackPublishOptionsBase(), ParticipantStreamProvider
