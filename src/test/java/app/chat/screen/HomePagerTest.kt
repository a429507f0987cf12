/*
 * Builds a HomeComponent by hand on a Decompose lifecycle and back dispatcher, with BackendStandIn
 * behind the graph's chat controller, and walks through its pager. The pager opens on the
 * conversation page, and selecting the feed page shows ErrorState2. The launcher lambda then
 * applies that page's system bar appearance to an activity's window, and a back press returns to
 * the first page. Everything is torn down in finally: the lifecycle, then the activity, then
 * BackendStandIn and its system properties.
 */
package app.chat.screen

import android.app.Activity
import androidx.compose.runtime.mutableStateOf
import androidx.core.view.WindowInsetsControllerCompat
import app.children.HomeComponent
import app.statusbar.SystemBarStack
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.robolectric.Robolectric
import app.children.HomePage
import app.di.AppGraph
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.essenty.backhandler.BackDispatcher
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.destroy
import com.arkivanov.essenty.lifecycle.resume
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn

/**
 * The home's pager (NAV-5): the chat page, then the feed page, whose system bars apply when it is selected (NAV-6);
 * back on the feed selects the chat page.
 */
@RunWith(RobolectricTestRunner::class)
class HomePagerTest {
    @Test
    fun backOnTheFeedPageSelectsTheChatPage() {
        val standIn = BackendStandIn().start().pointAppHere()
        val lifecycle = LifecycleRegistry()
        val back = BackDispatcher()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        try {
            val graph = AppGraph.component
            val home = HomeComponent(DefaultComponentContext(lifecycle, backHandler = back), StackNavigation(), graph.chatController.get(), graph)
            lifecycle.resume()
            val pages = home.pager.childStack
            // Both pages are in the stack from the start, with the conversation, which has no id,
            // first, so index 0 is the chat page.
            assertEquals(listOf(Conversation2(null), ImageFeed.INSTANCE), pages.value.items.map { it.configuration })
            assertTrue(selectedInstance(pages) is ConversationChild)

            home.onPageSelected(HomePage.Feed)
            assertTrue(selectedInstance(pages) is ErrorState2)
            // The selected page's system bars (NAV-6): the feed page's stack, empty here, falls back to the dark flag.
            val bars = WindowInsetsControllerCompat(activity.window, activity.window.decorView).apply { isAppearanceLightStatusBars = true }
            val launch = ActivityLauncherLambda(activity, SystemBarStack(false), SystemBarStack(false).apply { stack.clear() }, true, mutableStateOf(pages.value), null)
            // The lambda is a suspend block on a CoroutineScope. runBlocking supplies the scope
            // and waits for the block to finish.
            runBlocking { (launch as suspend CoroutineScope.() -> Unit)(this) }
            assertFalse(bars.isAppearanceLightStatusBars)
            // back() returns true only when the press was handled, here by the pager moving back
            // to the chat page.
            assertTrue(back.back())
            assertEquals(0, pages.value.selectedIndex)
        } finally {
            lifecycle.destroy()
            activity.finish()
            standIn.close()
            System.clearProperty("backend.grpc")
            System.clearProperty("backend.http")
        }
    }
}
