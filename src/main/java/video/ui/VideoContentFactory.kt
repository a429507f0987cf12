package video.ui

import Te.a_2
import ae.c_2
import video.playback.MediaComponents

class VideoContentFactory(val mediaSourceFactory: a_2<MediaComponents>) : c_2<VideoContent> {
    /**
     * Resolves MediaComponents on each call, so every get() builds a new VideoContent.
     */
    override fun get(): VideoContent = newInstance(mediaSourceFactory.get())

    companion object {
        fun newInstance(mediaComponents: MediaComponents): VideoContent = VideoContent(mediaComponents)
    }
}
