/*
 * Tests which of the image feed component's events reach the page through its callbacks, and the
 * gallery permission prompt's state. The component comes from the app-wide graph and gets
 * callbacks that record their calls. Events go in through handleEvent or onEvent, and the effects
 * sent on the events flow are collected separately. The first test checks the callback calls in
 * order and the second waits on the prompt's state flag.
 */
package app.imagefeed

import app.common.ImageFeedCallbacks
import app.di.AppGraph
import app.allnames.ImageStatus
import app.imagefeed.model.OnBackClicked
import app.imagefeed.model.OnLightboxPromptSent
import app.imagefeed2.ShowImageRequestError
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.imagefeed.model.OnRateLimitUpgradeClicked
import app.grok.imageedit.DismissSettingsPrompt
import app.grok.imageedit.GalleryPermissionAnswered
import app.imagefeed2.OnLocalGalleryEvent
import app.imagefeed2.OnTextMessageSent
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.destroy
import imageprompt.SeedConfig
import kotlinx.coroutines.flow.update
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn

/** The image feed's events that go to the page showing it (FEED-1): back, the rate limit's upgrade, a prompt to imagine, a refused prompt's error. */
@RunWith(RobolectricTestRunner::class)
class ImageFeedComponentTest {
    private lateinit var standIn: BackendStandIn
    private val lifecycle = LifecycleRegistry()
    /**
     * Filled by the callbacks in call order, with their arguments, for example "paywall
     * imageFeedRateLimit".
     */
    private val asked = ArrayList<String>()

    @Before
    fun start() {
        standIn = BackendStandIn().start().pointAppHere()
    }

    @After
    fun stop() {
        lifecycle.destroy()
        standIn.close()
        System.clearProperty("backend.grpc")
        System.clearProperty("backend.http")
    }

    @Test
    fun theFeedsEventsReachItsPage() {
        val feed = AppGraph.component.imageFeedComponent(DefaultComponentContext(lifecycle), object : ImageFeedCallbacks {
            override fun onBack() { asked += "back" }

            override fun onShowPaywall(source: String) { asked += "paywall $source" }

            override fun onOpenImagine(seedConfig: SeedConfig) { asked += "imagine ${seedConfig.isEditing} ${seedConfig.prompt}" }

            override fun onUpgrade() { asked += "upgrade" }
        })

        // Shows the rate limit sheet by writing the state directly, so the upgrade click has a
        // visible sheet to hide.
        feed._state.update { it.copy(isRateLimitSheetVisible = true) }
        // The upgrade click reaches onShowPaywall with the source "imageFeedRateLimit", not
        // onUpgrade.
        feed.handleEvent(OnRateLimitUpgradeClicked)
        assertFalse("the sheet is hidden before the paywall opens", feed.state.value.isRateLimitSheetVisible)
        // Reaches onOpenImagine with editing set and the prompt, recorded as "imagine true a red
        // fox".
        feed.handleEvent(OnTextMessageSent("a red fox"))
        feed.onEvent(OnBackClicked)

        assertEquals(listOf("paywall imageFeedRateLimit", "imagine true a red fox", "back"), asked)

        // A prompt the imagine socket refuses (the stand-in refuses one without text) comes to the page as its error.
        val effects = CopyOnWriteArrayList<Any>()
        // Unconfined starts collecting at once, before the prompt is sent, so no effect is missed.
        val watch = CoroutineScope(Dispatchers.Unconfined).launch { feed.events.collect { effects += it } }
        try {
            feed.onEvent(OnLightboxPromptSent(""))
            AppGraph.waitFor { ShowImageRequestError(ImageStatus.IMAGE_QUERY_REJECTED) in effects }
        } finally {
            // In finally, so the collector stops even when the wait fails.
            watch.cancel()
        }
    }

    @Test
    fun aRefusedPhotoPermissionAsksForTheSettingsPromptUntilItCloses() {
        val feed = AppGraph.component.imageFeedComponent(DefaultComponentContext(lifecycle), object : ImageFeedCallbacks {
            override fun onBack() {}

            override fun onShowPaywall(source: String) {}

            override fun onOpenImagine(seedConfig: SeedConfig) {}

            override fun onUpgrade() {}
        })
        // The camera-roll gate (FEED-12): the permission's request answered with a refusal.
        feed.onEvent(OnLocalGalleryEvent(GalleryPermissionAnswered))
        // The state changes asynchronously, so the test waits for the custom dialog flag instead
        // of reading it at once.
        AppGraph.waitFor { feed.state.value.localGalleryState.permissionState.showCustomDialog }
        // The prompt's close (the page's dialog) clears it again through the gate.
        feed.onEvent(OnLocalGalleryEvent(DismissSettingsPrompt))
        AppGraph.waitFor { !feed.state.value.localGalleryState.permissionState.showCustomDialog }
    }
}
