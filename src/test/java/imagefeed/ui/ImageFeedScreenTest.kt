package imagefeed.ui

import ai.x.grok.AppScreen
import android.accounts.Account
import android.accounts.AccountManager
import credentials.CredentialsRepository
import androidx.compose.ui.platform.ViewRootForTest
import coil3.SingletonImageLoader
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import app.di.AppGraph
import grok_api.CreateMediaPostRequest
import grok_api.MediaPostType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.annotation.GraphicsMode
import stubs.backend.BackendStandIn
import java.time.Duration

/** The home's Feed tab shows the image feed (FEED-1, FEED-3): the public feed's posts from the stand-in, their images loaded. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageFeedScreenTest {
    private lateinit var standIn: BackendStandIn

    @Before
    fun start() {
        standIn = BackendStandIn().start().pointAppHere()
    }

    @After
    @OptIn(coil3.annotation.DelicateCoilApi::class)
    fun stop() {
        // The image loader is the process's: the next test's app makes its own.
        SingletonImageLoader.reset()
        standIn.close()
        System.clearProperty("backend.grpc")
        System.clearProperty("backend.http")
    }

    @Test
    fun theFeedTabShowsThePublicPostsImages() {
        runBlocking {
            AppGraph.component.grokService.get().mediaService.CreateMediaPost()
                .execute(CreateMediaPostRequest(MediaPostType.MEDIA_POST_TYPE_IMAGE, "https://assets.example/owl.png", "an owl"))
        }
        AccountManager.get(AppGraph.application).addAccountExplicitly(Account("grok user", CredentialsRepository.ACCOUNT_TYPE), null, null)
        val activity = AppScreen.launch()
        nodes(activity, merged = true).first { node -> "Feed" in node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } && SemanticsActions.OnClick in node.config }
            .config[SemanticsActions.OnClick].action!!.invoke()

        // The grid lays its tiles out in a layout pass, which each poll runs as a frame would (20 s at most).
        AppScreen.unstickComposeDispatchers()
        val end = System.currentTimeMillis() + 20_000
        while (!("an owl" in AppScreen.texts(activity) && nodes(activity).any { it.config.getOrNull(SemanticsProperties.TestTag) == "feed_image" })) {
            check(System.currentTimeMillis() < end) { "the feed's post did not show: ${AppScreen.texts(activity)}" }
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            roots(activity.window.decorView).forEach { it.measureAndLayoutForTest() }
            Thread.sleep(10)
        }
    }

    private fun roots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun nodes(activity: android.app.Activity, merged: Boolean = false): List<SemanticsNode> {
        fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::walk)
        return roots(activity.window.decorView).flatMap { walk(if (merged) it.semanticsOwner.rootSemanticsNode else it.semanticsOwner.unmergedRootSemanticsNode) }
    }
}
