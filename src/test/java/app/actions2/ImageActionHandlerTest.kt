/*
 * Drives the image action handler from AppGraph's component against a BackendStandIn that is
 * started before each test and closed after it, with its system properties cleared. A dispatch
 * whose last argument is false emits a UiAction on actionFlow asking for what the action still
 * needs. Dispatching again with true performs the action. Each test then polls for the visible
 * effect: a file in Pictures, a started chooser, a started download service or a post in the liked
 * feed. A mature animation instead asks for age verification and carries the pending action.
 */
package app.actions2

import android.content.Intent
import android.os.Environment
import app.di.AppGraph
import app.feed.paging.AppendedState
import app.grok.imageedit.AnimateAction
import app.grok.imageedit.LikeImage
import app.grok.imageedit.PromptMode
import app.grok.imageedit.SaveImage
import app.grok.imageedit.ShareImage
import imageprompt.ImageWithPrompt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import model.ImageRef
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import source.ImageSource
import stubs.backend.BackendStandIn

/** A feed image's actions through the app-wide graph's handler and the backend stand-in (FEED-9). */
@RunWith(RobolectricTestRunner::class)
class ImageActionHandlerTest {
    private lateinit var standIn: BackendStandIn
    /**
     * SupervisorJob keeps one failing child from cancelling the whole scope. stop() cancels the
     * scope so work from one test does not run into the next.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    /**
     * Lazy, so the handler is built only on first use, after start() has pointed the app at
     * BackendStandIn.
     */
    private val handler by lazy { AppGraph.component.imageActionHandler(scope) }
    private val image = ImageWithPrompt(ImageRef(imageUrl = "https://assets.example/fox.png", id = "fox"), "a fox", "a red fox")

    @Before
    fun start() {
        standIn = BackendStandIn().start().pointAppHere()
    }

    @After
    fun stop() {
        scope.cancel()
        standIn.close()
        System.clearProperty("backend.grpc")
        System.clearProperty("backend.http")
    }

    /**
     * Starts collecting before the action is dispatched. The yield and the 100 ms delay give the
     * collector time to subscribe, so an emission caused by block is not missed. The result is
     * awaited for up to 30 seconds.
     */
    private suspend fun asked(block: () -> Unit): UiAction {
        val action = scope.async { handler.actionFlow.first() }
        yield(); delay(100)
        block()
        return withTimeout(30_000) { action.await() }
    }

    @Test
    fun savingAsksForStorageThenSavesThePictureAndSharingOpensTheShareSheet(): Unit = runBlocking {
        // With false as the last argument, saving a picture alone asks for storage but not for
        // notifications.
        val ask = asked { handler.dispatch(SaveImage, image, null, ImageSource.Feed, false) } as RequestPermissionsForImageAction
        assertEquals(listOf(true, false), listOf(ask.isExternalStoragePermissionRequired, ask.isPostNotificationsPermissionRequired))

        handler.dispatch(SaveImage, image, null, ImageSource.Feed, true)
        val pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        // listFiles() returns null while the directory does not exist, and isNullOrEmpty treats
        // that like an empty directory.
        withTimeout(30_000) { while (pictures.listFiles().isNullOrEmpty()) delay(50) }
        assertTrue(pictures.listFiles()!!.single().name.endsWith(".png"))

        handler.dispatch(ShareImage, image, null, ImageSource.Feed, true)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val chooser = withTimeout(30_000) { var next = app.nextStartedActivity; while (next == null) { delay(50); next = app.nextStartedActivity }; next }
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the send intent, whose EXTRA_TEXT is the image URL.
        assertEquals(image.image.url, (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun aPictureWhoseUrlHasAVersionQueryIsSavedAsPng(): Unit = runBlocking {
        // The URL's last dot is now followed by "2", yet the saved name must still end in .png, so
        // the extension cannot be taken from the full URL.
        val versioned = image.copy(image = image.image.copy(imageUrl = "https://assets.example/fox.png?v=1.2"))
        handler.dispatch(SaveImage, versioned, null, ImageSource.Feed, true)
        val pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        withTimeout(30_000) { while (pictures.listFiles().isNullOrEmpty()) delay(50) }
        assertTrue(pictures.listFiles()!!.single().name.endsWith(".png"))
    }

    @Test
    fun savingAVideoAsksForNotificationsToo_thenStartsTheDownloadService(): Unit = runBlocking {
        // With a video state, the same SaveImage also asks for notifications. Once granted, it
        // starts GrokGeneratedVideoDownloadService with the video and audio URLs as extras instead
        // of writing to Pictures.
        val video = app.grok.imageedit.VideoGenerationState("v1", "https://assets.example/v1.mp4", listOf("https://assets.example/v1.m4a"), null, image.image.url, null, null)
        val ask = asked { handler.dispatch(SaveImage, image, video, ImageSource.Feed, false) } as RequestPermissionsForImageAction
        assertEquals(listOf(true, true), listOf(ask.isExternalStoragePermissionRequired, ask.isPostNotificationsPermissionRequired))

        handler.dispatch(SaveImage, image, video, ImageSource.Feed, true)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val service = withTimeout(30_000) { var next = app.nextStartedService; while (next == null) { delay(50); next = app.nextStartedService }; next }
        assertEquals(ai.x.grok.image.video.GrokGeneratedVideoDownloadService::class.java.name, service.component!!.className)
        assertEquals(listOf("https://assets.example/v1.mp4", "https://assets.example/v1.m4a"), listOf(service.getStringExtra("EXTRA_VIDEO_URL"), service.getStringExtra("EXTRA_AUDIO_URL")))
    }

    @Test
    fun aLikeCreatesTheImagesPostInTheLikedFeedAndAMatureVideoNeedsAVerifiedAge(): Unit = runBlocking {
        handler.dispatch(LikeImage, image, null, ImageSource.Feed, false)
        val pager = AppGraph.component.likedPostsPager.get()
        val liked = withTimeout(30_000) {
            var urls = emptyList<String>()
            // Each pass refreshes the liked pager and reads URLs only once its state is
            // AppendedState. Any other state counts as no URLs yet.
            while (image.image.url !in urls) { delay(100); pager.refresh(); urls = (pager.state.value as? AppendedState)?.items?.map { (it.item as app.grok.imageedit.GrokMediaPost).imageUrl } ?: emptyList() }
            urls
        }
        assertTrue(image.image.url in liked)

        val mature = PromptMode("dance").apply { isMature = true }
        // Even with the last argument true, a mature PromptMode stops at RequestAgeVerification.
        // Its pendingAction holds an action equal to the one dispatched.
        val ask = asked { handler.dispatch(AnimateAction(mature, false), image, null, ImageSource.Feed, true) } as RequestAgeVerification
        assertEquals(AnimateAction(mature, false), ask.pendingAction.action)
    }
}
