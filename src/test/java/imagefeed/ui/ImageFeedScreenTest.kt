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
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import app.imagefeed3.LocalImageSourceTest
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import org.robolectric.Robolectric
import ai.x.grok.main.GrokActivity
import app.navigation.ImagineConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.GraphicsMode
import stubs.backend.BackendStandIn
import java.time.Duration

/**
 * The home's Feed tab shows the image feed (FEED-1, FEED-3): the public feed's posts from the stand-in, their images
 * loaded; a gallery photo opens alone and is made a video (VIDEO-2); a tile opens the imagine page on its image (FEED-4),
 * whose animate control makes its video, which then plays there.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageFeedScreenTest {
    /**
     * Created and started fresh for each test and pointed to with pointAppHere; closed again in
     * stop.
     */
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

    /** Offline (Robolectric's default network has no internet capability), the notice stands above the gallery's control. */
    @Test
    fun theOfflineNoticeAndTheGalleryControlAreBothReadable() {
        // Unlike the other test, AppScreen.online() is not called before launch.
        val activity = AppScreen.launch()
        click(activity, "Feed")
        val offline = activity.getString(ai.x.grok.R.string.title_state_offline)
        val allow = activity.getString(ai.x.grok.R.string.image_feed_gallery_allow)
        // Both strings must be on screen before their bounds are read, or the lookup below would
        // throw.
        waitFor(activity, "the notice and the gallery's control") { AppScreen.texts(activity).containsAll(listOf(offline, allow)) }
        // Takes the first unmerged node whose text list contains the label and returns its bounds
        // in root coordinates; a label that is not found throws NoSuchElementException.
        val bounds = { label: String -> nodes(activity).first { node -> label in node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }.boundsInRoot }
        // The notice's bottom may not be lower than the control's top, so the notice stands wholly
        // above the control with no vertical overlap.
        assertTrue(bounds(offline).bottom <= bounds(allow).top)
    }

    @Test
    fun theFeedTabShowsThePublicPostsImagesAndATileOpensImagine() {
        AppScreen.online()
        runBlocking {
            AppGraph.component.grokService.get().mediaService.CreateMediaPost()
                .execute(CreateMediaPostRequest(MediaPostType.MEDIA_POST_TYPE_IMAGE, "https://assets.example/owl.png", "an owl"))
        }
        // The account is added with no user data, before the activity launches.
        AccountManager.get(AppGraph.application).addAccountExplicitly(Account("grok user", CredentialsRepository.ACCOUNT_TYPE), null, null)
        // The gallery under the feed: its newest photo readable once the user lets the app read it.
        Robolectric.setupContentProvider(LocalImageSourceTest.Gallery::class.java, MediaStore.AUTHORITY)
        // A 4 by 4 ARGB bitmap encoded as PNG in memory serves as the photo's bytes.
        val photo = ByteArrayOutputStream().also { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        // Every open of this content URI gets a new stream over the same bytes, so the photo can
        // be read more than once.
        Shadows.shadowOf(AppGraph.application.contentResolver).registerInputStreamSupplier(Uri.parse("content://media/external/images/media/8")) { ByteArrayInputStream(photo) }
        val activity = AppScreen.launch()
        // Merged nodes are searched so that a clickable tab whose label sits in a child still
        // matches; the OnClick action is called directly instead of dispatching a touch.
        nodes(activity, merged = true).first { node -> "Feed" in node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } && SemanticsActions.OnClick in node.config }
            .config[SemanticsActions.OnClick].action!!.invoke()

        // The post counts as shown only when its prompt text and a node tagged feed_image are both
        // present.
        waitFor(activity, "the feed's post") { "an owl" in AppScreen.texts(activity) && nodes(activity).any { it.config.getOrNull(SemanticsProperties.TestTag) == "feed_image" } }

        // The camera-roll gate (FEED-12): its control asks for the photos; refused, the settings prompt shows and closes;
        // asked again and granted, the gallery shows.
        click(activity, activity.getString(ai.x.grok.R.string.image_feed_gallery_allow))
        // The permission request is answered by hand: every result is -1,
        // PackageManager.PERMISSION_DENIED, and nothing is granted on the shadow.
        val refused = Shadows.shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(refused.requestCode, refused.requestedPermissions, IntArray(refused.requestedPermissions.size) { -1 })
        val close = activity.getString(ai.x.grok.R.string.common_close)
        waitFor(activity, "the settings prompt") {
            // The prompt lives in its own dialog window, which waitFor's layout pass does not
            // cover, so its Compose roots are laid out here before its nodes are read.
            val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
            dialog != null && roots(dialog).onEach { it.measureAndLayoutForTest() }.isNotEmpty() &&
                nodes(dialog, merged = true).any { activity.getString(ai.x.grok.R.string.image_feed_gallery_settings_prompt) in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
        }
        val prompt = ShadowDialog.getLatestDialog()
        // Close is clicked inside the dialog's own decor view, because the activity's window does
        // not hold the dialog's nodes.
        click(prompt.window!!.decorView, close)
        waitFor(activity, "the prompt closed") { !prompt.isShowing }
        click(activity, activity.getString(ai.x.grok.R.string.image_feed_gallery_allow))
        val asked = Shadows.shadowOf(activity).lastRequestedPermission
        // This time the permissions are granted on the shadow application first, so later
        // permission checks agree with the result, whose zero-filled array is all
        // PERMISSION_GRANTED.
        Shadows.shadowOf(AppGraph.application).grantPermissions(*asked.requestedPermissions)
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))
        // The photo is found by its content description, not by text.
        waitFor(activity, "the gallery's photo") { nodes(activity, merged = true).any { activity.getString(ai.x.grok.R.string.image_feed_gallery_photo) in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() } }

        // A gallery photo opens alone and is made a video (VIDEO-2): uploaded to the stand-in, liked (its post made), animated.
        val videos = AppGraph.component.videoGenerationRepository.get()
        // description = true makes the click helper match the label against content descriptions.
        click(activity, activity.getString(ai.x.grok.R.string.image_feed_gallery_photo), description = true)
        // Done once any video state keyed by a URL containing /files/ has reached a Result; the
        // owl post's URL does not contain /files/, so it cannot satisfy this.
        waitFor(activity, "the photo's video") { videos.videoStates.value.any { (url, state) -> "/files/" in url && state is results.OptionalResult.Result } }
        click(activity, activity.getString(ai.x.grok.R.string.image_feed_back))
        // Back on the feed, the owl tile has to be on screen again before it can be clicked.
        waitFor(activity, "the feed again") { nodes(activity, merged = true).any { "an owl" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() } }

        // The tile clicked is the first clickable merged node whose content description holds the
        // post's prompt.
        nodes(activity, merged = true).first { node -> "an owl" in node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() && SemanticsActions.OnClick in node.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        val back = activity.getString(ai.x.grok.R.string.image_feed_back)
        // The page counts as open only when the root's active child configuration is ImagineConfig
        // and the back label is shown.
        waitFor(activity, "the imagine page") { (activity as GrokActivity).rootComponent.childStackValue.value.active.configuration is ImagineConfig && back in AppScreen.texts(activity) }
        val seed = (activity as GrokActivity).rootComponent.childStackValue.value.active.configuration as ImagineConfig
        // The seed must carry the tile's image URL and prompt; with no image the pair is null and
        // the assertion fails.
        assertEquals("https://assets.example/owl.png" to "an owl", seed.seed.image?.let { it.image.url to it.prompt })

        // Its animate control makes a video of the image (VIDEO-1) through the chat service's video tool.
        val animate = activity.getString(ai.x.grok.R.string.image_feed_animate)
        nodes(activity, merged = true).first { node -> animate in node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } && SemanticsActions.OnClick in node.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // The owl's entry is looked up by its exact image URL and must have reached a Result.
        waitFor(activity, "the owl's video") { videos.videoStates.value["https://assets.example/owl.png"] is results.OptionalResult.Result }

        // The finished video plays in the page through Media3 (VIDEO-4): its source is on the graph's player.
        val video = (videos.videoStates.value["https://assets.example/owl.png"] as results.OptionalResult.Result).value
        // The player is fetched from the graph's playback controller and released in finally,
        // whether or not the wait times out.
        val player = AppGraph.component.videoPlaybackController.get().playerSource.get()
        try {
            waitFor(activity, "the owl's video in the player") { player.currentMediaItem?.localConfiguration?.uri?.toString() == video.videoUrl }
        } finally {
            player.release()
        }
    }

    /**
     * Clicks through the activity's decor view, so a dialog's window needs the View overload.
     */
    private fun click(activity: android.app.Activity, label: String, description: Boolean = false) = click(activity.window.decorView, label, description)

    /**
     * first throws when no clickable merged node matches; description chooses content descriptions
     * over text as the place the label is looked for.
     */
    private fun click(root: View, label: String, description: Boolean = false) = nodes(root, merged = true).first { node ->
        label in (if (description) node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() else node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }) &&
            SemanticsActions.OnClick in node.config
    }.config[SemanticsActions.OnClick].action!!.invoke()

    /** The grid lays its tiles out in a layout pass, which each poll runs as a frame would (30 s at most). */
    private fun waitFor(activity: android.app.Activity, what: String, condition: () -> Boolean) {
        // Called once, before polling starts.
        AppScreen.unstickComposeDispatchers()
        // A 30 second wall-clock deadline; each poll advances the main looper by 16 ms, lays out
        // every root, then sleeps 10 ms for work on other threads.
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            // On timeout the failure message names what was awaited and lists every text on
            // screen.
            check(System.currentTimeMillis() < end) { "$what did not show: ${AppScreen.texts(activity)}" }
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            roots(activity.window.decorView).forEach { it.measureAndLayoutForTest() }
            Thread.sleep(10)
        }
    }

    /**
     * Same descent as the views search: a ViewRootForTest ends the search on its branch, and other
     * leaf views give nothing.
     */
    private fun roots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun nodes(activity: android.app.Activity, merged: Boolean = false) = nodes(activity.window.decorView, merged)

    private fun nodes(root: View, merged: Boolean = false): List<SemanticsNode> {
        fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::walk)
        // Merged roots fold children's semantics into clickable ancestors for clicking, and
        // unmerged roots keep every node apart for reading text and bounds.
        return roots(root).flatMap { walk(if (merged) it.semanticsOwner.rootSemanticsNode else it.semanticsOwner.unmergedRootSemanticsNode) }
    }
}
