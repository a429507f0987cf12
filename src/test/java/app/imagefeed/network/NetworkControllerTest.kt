/*
 * Tests that the imagine socket follows the home component's selected page. The home component is
 * built from the graph's chat controller and the graph itself, then resumed. Selecting the Feed
 * page must set the network controller's settings flag and then connect its repository. Selecting
 * Chat must then bring the connection state to disconnected. Each wait is bounded by withTimeout.
 */
package app.imagefeed.network

import app.children.HomeComponent
import app.children.HomePage
import app.di.AppGraph
import app.grok.imageedit.Connected
import app.grok.imageedit.Disconnected
import app.grok.imageedit.SocketConnectionState
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn

/** The imagine socket is open while the home's Feed page (its image feed component) shows, and closed some seconds after it is left (FEED-6). */
@RunWith(RobolectricTestRunner::class)
class NetworkControllerTest {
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

    /**
     * Suspends until the repository's connection state equals the receiver and returns it, or
     * throws after 30 seconds.
     */
    private suspend fun SocketConnectionState.awaited(controller: NetworkController) =
        withTimeout(30_000) { controller.repository.connectionState.first { it == this@awaited } }

    @Test
    fun theSocketFollowsTheFeedPage(): Unit = runBlocking {
        val graph = AppGraph.component
        val controller = graph.imagineNetworkController.get()
        val lifecycle = LifecycleRegistry()
        val home = HomeComponent(DefaultComponentContext(lifecycle), StackNavigation(), graph.chatController.get(), graph)
        lifecycle.resume()
        // The flag is off while no Feed page has been selected.
        assertFalse(controller.settings.stateFlow.value)

        home.onPageSelected(HomePage.Feed)
        // Waits up to 20 seconds for the flag to turn on.
        withTimeout(20_000) { controller.settings.stateFlow.first { it } }
        assertEquals(Connected, Connected.awaited(controller))

        home.onPageSelected(HomePage.Chat)
        // The socket closes only some seconds after the page is left, hence the 30-second wait in
        // awaited.
        assertEquals(Disconnected, Disconnected.awaited(controller))
    }
}
