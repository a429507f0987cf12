/*
 * Tests the what's-new sheet and the traffic banner built by the app-wide graph, driven by Statsig
 * overrides. The announcement only shows after the image-tab NUX flag is set. A dismissal is
 * stored in the boolean preference store, so a new view model stays dismissed. waitFor advances
 * the main looper's clock because loading and delayed work are scheduled on it, and texts() reads
 * what Compose draws through the semantics tree.
 */
package app.whatsnew

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.di.AppGraph
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.create
import com.statsig.androidsdk.Statsig
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows

/** The what's-new sheet of the app-wide graph, announced by the remote config (Statsig overrides). */
@RunWith(RobolectricTestRunner::class)
class WhatsNewTest {
    /**
     * A getter, so the store is looked up in the graph on every use.
     */
    private val flags get() = AppGraph.component.booleanPreferenceDataStore.get()

    /**
     * Overrides take effect only once Statsig has initialized, so each test waits for that.
     */
    @Before
    fun statsigStarted() {
        AppGraph.waitFor { AppGraph.component.statsigManager.get().isInitialized }
    }

    @After
    fun noOverrides() = Statsig.removeAllOverrides()

    /**
     * Replaces the whole config each time, so every announce() states all of its fields.
     */
    private fun announce(vararg values: Pair<String, Any>) = Statsig.overrideConfig("android_whats_new_config", mapOf(*values))

    /**
     * The lifecycle is returned unstarted, so the caller decides whether creating it should load
     * the config.
     */
    private fun viewModel(): Pair<WhatsNewViewModel, LifecycleRegistry> {
        val lifecycle = LifecycleRegistry()
        return AppGraph.component.whatsNewComponentFactory.create(DefaultComponentContext(lifecycle)) to lifecycle
    }

    /** Runs the main looper's clock on until [condition] holds (30 s of real time at most). */
    private fun waitFor(condition: () -> Boolean) {
        // The deadline is on real time, so a condition that never holds fails through check()
        // after 30 s.
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "condition not met in time" }
            // Moves the main looper's clock on by 100 ms, which runs delayed work. The short real
            // sleep lets background threads catch up.
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }

    /**
     * Finds every Compose root under the decor view and walks its unmerged semantics tree depth
     * first. It collects the Text values in tree order.
     */
    private fun texts(activity: ComponentActivity): List<String> {
        fun roots(view: View): List<ViewRootForTest> = when (view) {
            is ViewRootForTest -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
            else -> emptyList()
        }
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
        return roots(activity.window.decorView).flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
            .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
    }

    @Test
    fun anAnnouncementShowsOnCreateAndOnceDismissedStaysAway() {
        // The announcement waits for the image-tab NUX flag, so it is set first.
        runBlocking { flags.setBoolean("has_seen_image_tab_nux", true) }
        announce("unique_key" to "release-1", "title" to "New models", "description" to "Faster answers", "cta_text" to "Read more", "cta_link" to "https://app.example/blog")
        val (viewModel, lifecycle) = viewModel()
        // Creating the lifecycle loads the config. The sheet counts as dismissed until a valid
        // announcement loads.
        lifecycle.create()
        waitFor { !viewModel.state.value.dismissed }

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { WhatsNewSheetContent(viewModel) }
        Shadows.shadowOf(Looper.getMainLooper()).idle()
        // The link is not drawn as text, so only the title, the description and the call to action
        // appear.
        assertEquals(listOf("New models", "Faster answers", "Read more"), texts(activity))

        viewModel.dismiss()
        assertTrue(viewModel.state.value.dismissed)
        // The dismissal is stored under a key built from the unique key, and this polls until it
        // is written.
        waitFor { runBlocking { flags.getBooleanRes("nux.release-1.dismissed") } }
        val (again, _) = viewModel()
        // A fresh view model reads the stored flag and stays dismissed.
        runBlocking { WhatsNewViewModel.loadConfig(again) }
        assertTrue(again.state.value.dismissed)
    }

    @Test
    fun nothingShowsBeforeTheImageTabNuxOrWithoutTwoFieldsAndAKey() {
        // The NUX flag is not set yet, so a complete announcement still doesn't show.
        announce("unique_key" to "release-2", "title" to "New models", "cta_text" to "Read more")
        val (viewModel, _) = viewModel()
        runBlocking { WhatsNewViewModel.loadConfig(viewModel) }
        assertTrue(viewModel.state.value.dismissed)

        runBlocking { flags.setBoolean("has_seen_image_tab_nux", true) }
        // A title alone is not enough.
        announce("unique_key" to "release-2", "title" to "New models")
        runBlocking { WhatsNewViewModel.loadConfig(viewModel) }
        assertTrue(viewModel.state.value.dismissed)
        // A blank unique key keeps the sheet hidden, even with a title and an image.
        announce("unique_key" to " ", "title" to "New models", "image_url" to "https://cdn.app.example/a.png")
        runBlocking { WhatsNewViewModel.loadConfig(viewModel) }
        assertTrue(viewModel.state.value.dismissed)

        // A title and a call to action are enough; the link and the image's description don't count.
        announce("unique_key" to "release-2", "title" to "New models", "cta_text" to "Read more")
        runBlocking { WhatsNewViewModel.loadConfig(viewModel) }
        assertFalse(viewModel.state.value.dismissed)
        assertEquals("Read more", viewModel.state.value.ctaText)
    }

    @Test
    fun theTrafficBannerShowsOverTheHomeASecondAfterTheStartUntilDismissed() {
        // The banner is enabled, and its content is the text to find on the home screen.
        Statsig.overrideConfig("android_traffic_banner_config", mapOf("enabled" to true, "content" to "High traffic: replies may be slow"))
        val activity = ai.x.grok.AppScreen.launch()
        // The banner appears only after a delay, so the test polls the screen's text while the
        // clock advances.
        waitFor { "High traffic: replies may be slow" in ai.x.grok.AppScreen.texts(activity) }

        // A separate banner component reads the same config, so it also becomes enabled, and
        // dismissing it keeps its content.
        val banner = AppGraph.component.errorBannerComponentFactory.create(DefaultComponentContext(LifecycleRegistry()))
        waitFor { banner.state.value.enabled }
        banner.dismiss()
        assertEquals(ErrorBannerState(enabled = true, dismissed = true, content = "High traffic: replies may be slow"), banner.state.value)
        Statsig.overrideConfig("android_traffic_banner_config", mapOf("enabled" to false))
        val off = AppGraph.component.errorBannerComponentFactory.create(DefaultComponentContext(LifecycleRegistry()))
        // Two seconds on the looper clock run past the start delay, so the banner stays off once
        // the config is disabled.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(false, off.state.value.enabled)
    }
}
