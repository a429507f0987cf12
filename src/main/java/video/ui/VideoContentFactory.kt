/*
 * Dagger factory that builds a VideoContent from the MediaComponents its provider supplies on each
 * get call.
 */
package video.ui

import javax.inject.Provider
import dagger.internal.Factory
import video.playback.MediaComponents

class VideoContentFactory(val mediaSourceFactory: Provider<MediaComponents>) : Factory<VideoContent> {
    override fun get(): VideoContent = newInstance(mediaSourceFactory.get())

    companion object {
        fun newInstance(mediaComponents: MediaComponents): VideoContent = VideoContent(mediaComponents)
    }
}
