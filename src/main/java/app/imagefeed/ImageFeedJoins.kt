/*
 * Gives the image feed component's code its own names for members that other classes hold under
 * other names, plus a few small adapters. The adapters skip remix actions before dispatch, remove
 * a socket owner with a compare-and-set loop, keep only the finished videos from the repository's
 * per-image results and turn the tab settings load into a flow. Nothing here holds state of its
 * own; every member reads or writes the receiver.
 */
package app.imagefeed

import app.actions2.ImageActionHandler
import app.feedback.AnalyticsTracker
import app.grok.imageedit.ImageAction
import app.grok.imageedit.ImageFeedItem
import app.grok.imageedit.VideoGenerationState
import app.imagefeed.network.MediaLoader
import app.imagefeed2.OnImageClicked
import app.imagefeed2.OnLocalGalleryEvent
import app.imagefeed2.OnTextMessageSent
import app.imagefeed3.VideoGenerationRepository
import app.imagine.model.RemixAction
import app.imagine.socket.SelectionStore
import app.media.logging.MediaEventLogger
import imageprompt.ImageWithPrompt
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import results.OptionalResult
import source.ImageSource

// The image feed component's names for members its classes hold under other names.

/** The tapped item of the feed. */
internal val OnImageClicked.item get() = imageFeedItem

/** An item still being generated. */
internal val ImageFeedItem.isPending get() = progress < 1f

/**
 * The prompt of a sent text message.
 */
internal val OnTextMessageSent.text get() = prompt

/**
 * The gallery event carried by the feed event.
 */
internal val OnLocalGalleryEvent.galleryEvent get() = event

/** An image action (a remix: the lightbox's, which only imagine answers, so the handler takes none). */
internal fun ImageActionHandler.handleAction(action: Any, imageWithPrompt: ImageWithPrompt, videoState: VideoGenerationState?, source: ImageSource, hasGrantedPermissions: Boolean) {
    // A remix returns without dispatching anything.
    if (action is RemixAction) return
    // Any other action that is not an ImageAction throws a ClassCastException on this cast.
    dispatch(action as ImageAction, imageWithPrompt, videoState, source, hasGrantedPermissions)
}

/** What the handler asks of the feed (permissions, the age check, the feedback sheet, the video input). */
internal val ImageActionHandler.events get() = actionFlow

/** The handler's failures: it logs them, and tells the feed none. */
internal val ImageActionHandler.errors: Flow<Nothing> get() = emptyFlow()

/** The owners that keep the imagine socket open. */
internal val SelectionStore.owners get() = selectedFlow

/**
 * Removes owner from the socket's owner set without losing a concurrent change.
 */
internal fun SelectionStore.unregister(owner: Any) {
    do {
        // If another caller changed the set between the read and the write, compareAndSet fails
        // and the loop reads again. An absent owner leaves equal contents, so the loop ends on its
        // first pass.
        val owners = selectedFlow.value
    } while (!selectedFlow.compareAndSet(owners, owners - owner))
}

/** The active time of the imagine feed: counted from each resume to the pause. */
internal fun AnalyticsTracker.startTrackingImagineActiveMs() = startFeedTimer()

/**
 * Ends the active time started by startTrackingImagineActiveMs, so each stop pairs with an earlier
 * start.
 */
internal fun AnalyticsTracker.stopTrackingImagineActiveMs() = trackFeedActive()

/** The finished videos of the feed's images. */
internal val VideoGenerationRepository.completedVideos: Flow<List<VideoGenerationState>>
    get() = videoStates.map { states -> states.values.mapNotNull { (it as? OptionalResult.Result<VideoGenerationState>)?.value } }

/**
 * Logs the opened image together with where it was opened from.
 */
internal fun MediaEventLogger.trackImageOpened(imageWithPrompt: ImageWithPrompt, source: ImageSource) = logImageSelected(imageWithPrompt, source)

/** The image tab's settings, read when collected. */
internal val MediaLoader.settings get() = flow { emit(loadConfig()) }
