package app.imagefeed

import app.di.AppGraph
import app.grok.imageedit.GrokMediaPost
import app.imagefeed2.OnImageClicked2
import app.imagemodel.ImageDetailArgs
import app.media2.TaggedHolder
import app.result.LoadedResult
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import grok_api.CreateMediaPostRequest
import grok_api.LikeMediaPostRequest
import grok_api.MediaPostType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn

/** The liked-posts gallery of the app-wide graph: the posts load when it resumes, a tap opens the image (FEED-2). */
@RunWith(RobolectricTestRunner::class)
class LikedPostsGalleryTest {
    private lateinit var standIn: BackendStandIn

    @Before
    fun start() {
        standIn = BackendStandIn().start().pointAppHere()
    }

    @After
    fun stop() {
        standIn.close()
        System.clearProperty("backend.grpc")
        System.clearProperty("backend.http")
    }

    @Test
    fun theLikedPostsShowAndATapOpensTheImage(): Unit = runBlocking {
        // The post is created and liked before the gallery is built, so its first load includes
        // it.
        val media = AppGraph.component.grokService.get().mediaService
        val post = media.CreateMediaPost().execute(CreateMediaPostRequest(MediaPostType.MEDIA_POST_TYPE_IMAGE, "https://assets.example/owl.png", "an owl")).post!!
        media.Like().execute(LikeMediaPostRequest(post.id))
        val opened = ArrayList<ImageDetailArgs>()
        val navigation = object : TaggedHolder {
            override fun openImage(args: ImageDetailArgs) { opened += args }
            override fun openChat() = Unit
        }
        val lifecycle = LifecycleRegistry()
        // Gets its own lifecycle and Dispatchers.Default, so the load runs off the test thread.
        val gallery = AppGraph.component.likedPostsComponent(DefaultComponentContext(lifecycle), navigation, Dispatchers.Default)

        lifecycle.resume()
        // Waits up to 30 seconds for the first state whose result has loaded.
        val shown = withTimeout(30_000) { gallery.uiState.first { it.likedMediaPostsResult is LoadedResult } }
        // Each item is a pair; here the only one holds the liked post and a null second value.
        val (liked, video) = (shown.likedMediaPostsResult as LoadedResult).items.single() as Pair<*, *>
        assertEquals(listOf("an owl", "https://assets.example/owl.png", null), listOf((liked as GrokMediaPost).prompt, liked.imageUrl, video))

        // The tap must call openImage with the post's image URL.
        gallery.onEvent(OnImageClicked2(liked))
        assertEquals("https://assets.example/owl.png", opened.single().imageWithPrompt.image.url)
    }
}
