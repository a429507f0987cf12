/*
 * Checks which properties the media event logger attaches to analytics events. A recording tracker
 * keeps each trackEvent call as an event and its property map, and every other tracker member does
 * nothing. The logger reads model names from the app graph's post caches. A video-backed event
 * takes the model name and mode from the metadata cached for the video URL, while an image
 * selection takes the model name cached for the image URL.
 */
package app.media.logging

import app.di.AppGraph
import app.feedback.AnalyticsEvent
import app.feedback.AnalyticsTracker
import app.grok.imageedit.VideoGenerationState
import imageprompt.ImageWithPrompt
import javax.inject.Provider
import kotlinx.coroutines.flow.MutableSharedFlow
import model.ImageRef
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import source.ImageSource

/** The media events' properties, from the image, its video and the post caches (VIDEO-8). */
@RunWith(RobolectricTestRunner::class)
class MediaEventLoggerTest {
    private val sent = ArrayList<Pair<AnalyticsEvent, Map<String, String>?>>()
    /**
     * Only trackEvent records anything; the remaining members are no-ops so the logger can run
     * without any analytics backend.
     */
    private val tracker = object : AnalyticsTracker {
        override val screenEvents = MutableSharedFlow<String>()
        override fun startFeedTimer() = Unit
        override fun startUamsTimer(background: Boolean) = Unit
        override fun trackFeedActive() = Unit
        override fun startScreenTimer(screen: String) = Unit
        override fun trackScreenElapsed(screen: String) = Unit
        override fun trackUamsActive(background: Boolean) = Unit
        override fun trackEvent(event: AnalyticsEvent, properties: Map<String, String>?, value: Double?, statsigOnly: Boolean) {
            sent += event to properties
        }
        override fun trackEventByName(eventString: String, properties: Map<String, String>?, statsigOnly: Boolean) = Unit
        override fun openIntercomHome() = Unit
        override fun openMessageComposer(text: String) = Unit
    }

    /**
     * The same cache instance is handed to the logger through its Provider, so entries written in
     * the test are exactly what the logger reads.
     */
    private val caches = AppGraph.component.postCaches.get()
    private val logger = MediaEventLoggerFactory(Provider { tracker }, Provider { caches }).get()
    private val image = ImageWithPrompt(ImageRef(imageUrl = "https://assets.example/a.png", id = "a"), " ", "", postId = "p1")

    @Test
    fun aVideoEventNamesTheVideosModelAndAnImageEventTheImages() {
        caches.imageModelNames["https://assets.example/a.png"] = "image-model"
        caches.videoMetadata["https://assets.example/a.mp4"] = VideoLoggingMetadata("video-model", "normal")
        val video = VideoGenerationState("v1", "https://assets.example/a.mp4", emptyList(), null, "https://assets.example/a.png", null, null)

        // The trailing pair is merged into the built properties and shows up as extra in the
        // expected map.
        logger.logEvent(AnalyticsEvent.IMAGE_FEED_IMAGE_SELECTED, ImageSource.Lightbox, image, video, "extra" to "1")
        logger.logImageSelected(image, ImageSource.Feed)

        // Map equality ignores key order but not content, so any missing or additional property
        // fails the assertion.
        val (_, videoProperties) = sent[0]
        assertEquals(
            mapOf(
                "source" to "lightbox", "image_url" to "https://assets.example/a.png", "media" to "video",
                "video_url" to "https://assets.example/a.mp4", "video_id" to "v1", "post_id" to "p1",
                "user_upload" to "false", "model_name" to "video-model", "mode" to "normal", "extra" to "1",
            ),
            videoProperties,
        )
        // With no video passed, model_name comes from imageModelNames and no video fields appear.
        assertEquals(
            mapOf("source" to "feed", "post_id" to "p1", "image_url" to "https://assets.example/a.png", "model_name" to "image-model"),
            sent[1].second,
        )
    }
}
