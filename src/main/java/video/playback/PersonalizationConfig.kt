/*
 * Drives one shared player from whichever video source was attached last. Attaching sets the
 * source on the player, prepares it, and moves a single lifecycle observer onto the new owner,
 * which then plays on resume and pauses on pause. Detaching the current source removes that
 * observer and empties the player, while detaching an older source does nothing. Attach and detach
 * must be called in pairs for each source.
 */
package video.playback

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource
import javax.inject.Provider

/**
 * The playback controller VideoContent attaches its source to: the player of [playerSource] plays the source attached
 * last while that source's lifecycle owner is resumed, pauses when it pauses, and stops when the source is detached.
 * Written from VideoContent's calls (attach, detach, playerSource).
 */
class PersonalizationConfig(val playerSource: Provider<ExoPlayer>) {
    /**
     * The current source and its owner are both null exactly when nothing is attached.
     */
    private var source: MediaSource? = null
    private var owner: LifecycleOwner? = null
    /**
     * A single observer instance is reused across owners, so removeObserver can find it on the
     * previous owner.
     */
    private val observer = LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> playerSource.get().play()
            Lifecycle.Event.ON_PAUSE -> playerSource.get().pause()
            else -> Unit
        }
    }

    fun attach(lifecycleOwner: LifecycleOwner, mediaSource: MediaSource) {
        // Leaving the observer on the old owner would let that screen's pause or resume still
        // control the player.
        owner?.lifecycle?.removeObserver(observer)
        source = mediaSource
        owner = lifecycleOwner
        playerSource.get().run {
            setMediaSource(mediaSource)
            prepare()
        }
        // An owner that is already resumed plays at once (the observer is brought up to its state).
        lifecycleOwner.lifecycle.addObserver(observer)
    }

    /** Only the source attached last stops the player: a newer one has already replaced it. */
    fun detach(mediaSource: MediaSource) {
        // The identity check means a late detach from a screen that was already replaced does not
        // stop the new video.
        if (source !== mediaSource) return
        owner?.lifecycle?.removeObserver(observer)
        source = null
        owner = null
        playerSource.get().run {
            stop()
            clearMediaItems()
        }
    }
}
