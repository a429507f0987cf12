package video.playback

import androidx.media3.exoplayer.source.MediaSource

/**
 * What a video's sources are made with (VideoContent reads `mediaSourceFactory.value`): the factory, made on first use.
 * Written from its callers.
 */
class MediaComponents(val mediaSourceFactory: Lazy<MediaSource.Factory>)
