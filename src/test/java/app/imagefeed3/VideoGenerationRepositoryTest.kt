/*
 * Runs the app graph's video generation repository end to end. startGeneration streams a video for
 * an image URL into videoStates, a map keyed by that URL. Once the result is published, its
 * logging metadata lands in the post caches. A second case points the gRPC property at an endpoint
 * with nothing listening and expects an OTHER error event plus an Error entry for the image. The
 * After hook closes any backend and clears both properties so settings do not leak between tests.
 */
package app.imagefeed3

import app.di.AppGraph
import app.grok.imageedit.VideoErrorEvent
import app.grok.imageedit.VideoErrorType
import app.media.logging.VideoLoggingMetadata
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import results.OptionalResult
import stubs.backend.BackendStandIn

/** Videos made from a feed image through the app-wide graph's repository and the chat service (VIDEO-1). */
@RunWith(RobolectricTestRunner::class)
class VideoGenerationRepositoryTest {
    private var standIn: BackendStandIn? = null

    @After
    fun stop() {
        standIn?.close()
        System.clearProperty("backend.grpc")
        System.clearProperty("backend.http")
    }

    @Test
    fun aVideoOfTheImageIsStreamedToItsFinishedState(): Unit = runBlocking {
        standIn = BackendStandIn().start().pointAppHere()
        val repository = AppGraph.component.videoGenerationRepository.get()
        val image = "https://assets.example/cat.png"

        repository.startGeneration(image, image, null, null, "make it move")
        // Waits, for at most 20 seconds, until this image's entry becomes a finished Result, then
        // keeps that whole map.
        val done = withTimeout(20_000) { repository.videoStates.first { it[image] is OptionalResult.Result } }
        val video = done.getValue(image).getOrNull()!!
        assertTrue(video.videoUrl.endsWith(".mp4"))
        assertEquals(listOf(image, "stand-in", "normal"), listOf(video.imageUrl, video.modelName, video.mode))
        // The metadata is kept just after the state is published.
        val metadata = AppGraph.component.postCaches.get().metadataByVideoUrl
        // Polls every 10 ms for up to 5 seconds rather than reading once, since the entry may
        // still be missing when the state is first seen.
        withTimeout(5_000) { while (video.videoUrl !in metadata) delay(10) }
        assertEquals(VideoLoggingMetadata("stand-in", "normal"), metadata[video.videoUrl])
    }

    @Test
    fun aFailedCallLeavesAnErrorAndTellsTheFeed(): Unit = runBlocking {
        System.setProperty("backend.grpc", "http://127.0.0.1:9")
        val repository = AppGraph.component.videoGenerationRepository.get()
        val image = "https://assets.example/dog.png"
        // The collector starts and gets a chance to subscribe through yield before the generation
        // begins, so the error event cannot be emitted before anyone listens.
        val event = async { withTimeout(20_000) { repository.events.first() } }
        yield()

        repository.startGeneration(image, image, null, null, "")
        assertEquals(VideoErrorEvent(VideoErrorType.OTHER), event.await())
        // isNotEmpty only confirms that first returned a map; the real check is the predicate
        // finding an Error for this image.
        assertTrue(withTimeout(5_000) { repository.videoStates.first { it[image] is OptionalResult.Error } }.isNotEmpty())
    }
}
