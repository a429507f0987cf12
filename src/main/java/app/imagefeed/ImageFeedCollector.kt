/*
 * Routes each value of the image feed's flows into its state or its one-time events. The
 * component's collectors are each built with a kind number that picks the branch, so one collector
 * type serves all the flows. The small block classes below are the coroutine bodies the component
 * launches: loading and syncing liked posts, opening a tapped image, verifying an age, dispatching
 * lightbox actions and pausing or resuming image processing. They all write through
 * component._state.update, which retries its lambda on a concurrent change, so those lambdas only
 * compute a copy of the state.
 */
package app.imagefeed

import ageverification.AgeVerificationStatus
import app.actions2.RequestAgeVerification
import app.actions2.ShowFeedbackSheet
import app.actions2.ShowVideoGenInput
import app.actions2.UiAction
import app.allnames.ImageStatus
import app.allnames.ImageStatusEvent
import app.grok.imageedit.FeedGroup
import app.grok.imageedit.HiddenVerificationSheet
import app.grok.imageedit.ImageFeedData
import app.grok.imageedit.ImageTabConfig
import photos.LocalImage
import app.grok.imageedit.MainMedia
import imagine.FeedUiState
import app.grok.imageedit.PendingAction
import app.grok.imageedit.PermissionState
import app.grok.imageedit.VideoErrorEvent
import app.grok.imageedit.VideoGenerationState
import app.imagefeed.model.OnLightboxItemAction
import app.imagefeed2.ShowImageRequestError
import app.imagefeed2.ShowVideoGenerationError
import app.imagine.model.FeedBanner
import app.imagine.model.PendingAgeVerification
import imageprompt.ImageWithPrompt
import imageprompt.SeedConfig
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.update
import source.ImageSource

/**
 * What the image feed component ([component]) collects, by [kind]: 0 the device online (the offline banner),
 * 2 what the image actions ask (the feedback sheet, the age check, the video input; other asks, such as permissions,
 * go to the screen's events), 3 the image shown alone (its post, like, video, a picked photo's status), 4 the feed's groups, 5 a refused request (the
 * rate limit sheet; others go to the events), 6 the actions' failures, 7 the image tab's settings, 8 the gallery
 * permission, 9 the gallery's latest photos, 10 a failed video (the events), 11 the finished videos (a video input
 * whose video is done closes).
 */
class ImageFeedCollector(val component: ImageFeedComponent, val kind: Int) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // The state is read once per emit, and every branch below changes it only through update,
        // never by assigning its value.
        val state = component._state
        when (kind) {
            // A true value (online) clears whatever banner is active; false shows the offline
            // banner.
            0 -> state.update { it.copy(activeBanner = if (value as Boolean) null else FeedBanner.Offline) }
            // The cast means a value that is not a UiAction throws a ClassCastException; actions
            // not matched here go to the screen's events unchanged.
            2 -> when (val action = value as UiAction) {
                is ShowFeedbackSheet -> state.update { it.copy(feedbackSheetState = action.feedbackSheetState) }
                is RequestAgeVerification -> state.update {
                    // The held action is stored in the sheet state, and the rest of
                    // ageVerificationState is kept.
                    it.copy(ageVerificationState = it.ageVerificationState.copy(verificationSheetState = PendingAgeVerification(action.pendingAction)))
                }
                is ShowVideoGenInput -> state.update { it.copy(videoGenContext = action.imageWithPrompt, videoGenInputMode = action.mode) }
                else -> component._events.emit(action)
            }
            // A null value (no image shown alone) returns the current state, so mainMedia keeps
            // its last value and is not cleared.
            3 -> state.update { current ->
                val media = (value as FeedUiState?) ?: return@update current
                val image = media.image
                // The like flag goes both into the ImageWithPrompt and into MainMedia, and the
                // post id is passed as its string value or null.
                current.copy(mainMedia = MainMedia(ImageWithPrompt(image.image, image.prompt, image.fullPrompt, media.isLiked, image.postId?.value), media.isLiked, media.video, media.localImageStatus))
            }
            // The whole group list is replaced by the emitted one each time.
            4 -> state.update { it.copy(imageFeedState = ImageFeedData(value as List<FeedGroup>)) }
            // Only RATE_LIMIT_EXCEEDED opens the sheet; every other status becomes a
            // ShowImageRequestError event carrying that status.
            5 -> if ((value as ImageStatusEvent).status == ImageStatus.RATE_LIMIT_EXCEEDED) {
                state.update { it.copy(isRateLimitSheetVisible = true) }
            } else {
                component._events.emit(ShowImageRequestError(value.status))
            }
            // A null value throws a NullPointerException here rather than emitting an event.
            6 -> component._events.emit(value!!)
            // Any other kind, including one not listed, falls through to error() and throws an
            // IllegalStateException.
            7 -> state.update { it.copy(config = value as ImageTabConfig) }
            8 -> state.update { it.copy(localGalleryState = it.localGalleryState.copy(permissionState = value as PermissionState)) }
            9 -> state.update { it.copy(localGalleryState = it.localGalleryState.copy(latestPhotos = value as List<LocalImage>)) }
            10 -> component._events.emit(ShowVideoGenerationError((value as VideoErrorEvent).type))
            // For example, with an open video input for image URL "a", a finished list holding a
            // video of "a" clears the context and the mode. With no match, the same state object
            // is returned, so the flow emits nothing new.
            11 -> state.update { current ->
                val imageUrl = current.videoGenContext?.image?.url
                if ((value as List<VideoGenerationState>).any { it.imageUrl == imageUrl }) current.copy(videoGenContext = null, videoGenInputMode = null) else current
            }
            else -> error("no collector of kind $kind")
        }
    }
}

/** The image shown alone, its post, like, video and a picked photo's status (its URL; none while the feed shows). */
class MainMediaVideoFlow(val component: ImageFeedComponent) : suspend (Any?) -> Flow<Any?> {
    /**
     * A null imageUrl, a missing main image or a missing uiState all yield a single null, which
     * the kind 3 collector ignores.
     */
    override suspend fun invoke(imageUrl: Any?): Flow<Any?> =
        component.imageProcessing.mainImage?.uiState?.takeIf { imageUrl != null } ?: flowOf(null)
}

/** The liked posts loaded again (which of the feed's images the user liked). */
class LoadFeedBlock(val component: ImageFeedComponent, val continuation: Any?) : suspend (CoroutineScope) -> Unit {
    /**
     * Asks the data source to load the posts; the scope is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) = component.dataSource.loadPosts()
}

/** The liked posts' image URLs kept in the feed's state. */
class SyncFeedBlock(val component: ImageFeedComponent, val continuation: Any?) : suspend (CoroutineScope) -> Unit {
    /**
     * Every emission replaces latestLikedImageUrls with the posts' image URLs in list order, and
     * the call returns only when the posts flow completes.
     */
    override suspend fun invoke(scope: CoroutineScope) = component.dataSource.posts.collect { posts ->
        component._state.update { it.copy(latestLikedImageUrls = posts.map { post -> post.imageUrl }) }
    }
}

/** A tapped image still being generated opens in imagine once it is done. */
class OpenImageBlock(val component: ImageFeedComponent, val imageWithPrompt: ImageWithPrompt, val continuation: Any?) : suspend (CoroutineScope) -> Unit {
    /**
     * Suspends until no item with the tapped URL is pending. A URL absent from the feed passes at
     * once, and the first matching item's newer ImageWithPrompt is preferred over the tapped one.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val url = imageWithPrompt.image.url
        // For example, an item of this URL at progress 0.4 blocks this call; once its progress
        // reaches 1f the check passes.
        val done = component._state.first { state ->
            state.imageFeedState.feedGroups.flatMap { it.items }.none { it.imageWithPrompt?.image?.url == url && it.isPending }
        }
        val image = done.imageFeedState.feedGroups.flatMap { it.items }.firstOrNull { it.imageWithPrompt?.image?.url == url }?.imageWithPrompt
        // If the item has left the feed by then, the tapped ImageWithPrompt is opened instead.
        component.callbacks.onOpenImagine(SeedConfig(image = image ?: imageWithPrompt))
    }
}

/**
 * The age given for an image action held back ([session]): a birth year at least 18 years back verifies an adult,
 * and the action runs again; a younger one is under age, and the failed dialog shows.
 */
class VerifyAgeBlock(val component: ImageFeedComponent, val birthYear: Int, val session: PendingAction, val continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only years are compared: a difference of 18 passes, 17 fails, and a future birth year
        // gives a negative difference and fails.
        val adult = Calendar.getInstance().get(Calendar.YEAR) - birthYear >= 18
        val status = if (adult) AgeVerificationStatus.OVER_AGE else AgeVerificationStatus.UNDER_AGE
        // The checker's status is set before the state update and before the held action is
        // dispatched again below.
        component.actionHandler.visibilityChecker.verification.value = status
        component._state.update {
            // The sheet is hidden in both outcomes; the failed dialog shows only for an under-age
            // result.
            it.copy(ageVerificationState = it.ageVerificationState.copy(verificationStatus = status, verificationSheetState = HiddenVerificationSheet, showAgeVerificationFailedDialog = !adult))
        }
        // The held action runs again with its own image, video state and source, and with
        // hasGrantedPermissions false.
        if (adult) component.actionHandler.dispatch(session.action, session.imageWithPrompt, session.videoGenerationState, session.source, false)
    }
}

/** An action on the lightbox's image. */
class LightboxItemActionBlock(val component: ImageFeedComponent, val event: OnLightboxItemAction, val continuation: Any?) : suspend (CoroutineScope) -> Unit {
    /**
     * Lightbox actions carry no video state, are tagged with the Lightbox source and pass
     * hasGrantedPermissions false.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        component.actionHandler.dispatch(event.action, event.imageWithPrompt, null, ImageSource.Lightbox, false)
}

/** While the lightbox covers the feed, the feed loads nothing. */
class LightboxShownBlock(val component: ImageFeedComponent, val continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = component.imageProcessing.pauseImageProcessing()
}

/**
 * Resumes the feed's image processing when the lightbox closes, undoing LightboxShownBlock's
 * pause.
 */
class LightboxClosedBlock(val component: ImageFeedComponent, val continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = component.imageProcessing.resumeImageProcessing()
}
