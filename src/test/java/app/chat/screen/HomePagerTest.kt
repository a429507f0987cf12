package app.chat.screen

import app.children.HomeComponent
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

/** The home's pager (NAV-5): the chat page, then the feed page; back on the feed selects the chat page. */
@RunWith(RobolectricTestRunner::class)
class HomePagerTest {
    @Test
    fun backOnTheFeedPageSelectsTheChatPage() {
        val standIn = BackendStandIn().start().pointAppHere()
        val lifecycle = LifecycleRegistry()
        val back = BackDispatcher()
        try {
            val graph = AppGraph.component
            val home = HomeComponent(DefaultComponentContext(lifecycle, backHandler = back), StackNavigation(), graph.chatController.get(), graph)
            lifecycle.resume()
            val pages = home.pager.childStack
            assertEquals(listOf(Conversation2(null), ImageFeed.INSTANCE), pages.value.items.map { it.configuration })
            assertTrue(selectedInstance(pages) is ConversationChild)

            home.onPageSelected(HomePage.Feed)
            assertTrue(selectedInstance(pages) is ErrorState2)
            assertTrue(back.back())
            assertEquals(0, pages.value.selectedIndex)
        } finally {
            lifecycle.destroy()
            standIn.close()
            System.clearProperty("backend.grpc")
            System.clearProperty("backend.http")
        }
    }
}
