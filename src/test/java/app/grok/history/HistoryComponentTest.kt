package app.grok.history

import app.di.AppGraph
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.destroy
import com.arkivanov.essenty.lifecycle.resume
import conversation.ImageConversation
import grok_api.CreateConversationRequest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn

/** The history screen's component of the app-wide graph against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class HistoryComponentTest {
    private lateinit var standIn: BackendStandIn
    private val lifecycle = LifecycleRegistry()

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
    fun theKeywordSearchesTheListInPlaceAndBackWithoutKeywordLeavesTheHistory(): Unit = runBlocking {
        val chat = AppGraph.component.grokService.get().chatClient()
        val trip = chat.CreateConversation().execute(CreateConversationRequest("", false)).conversation_id
        chat.CreateConversation().execute(CreateConversationRequest("", false))
        AppGraph.component.chatHistory.get().updateConversationTitle(ImageConversation(trip), "Trip plans")
        var closed = 0
        val history = AppGraph.component.historyComponentFactory.create(DefaultComponentContext(lifecycle)) { closed++ }
        lifecycle.resume()
        val list = (history.stack.value.active.instance as MainDestination).component as HistoryListComponent
        AppGraph.waitFor { list.items.value.size == 2 }

        history.setSearchKeyword("trip")
        history.submitSearch()
        AppGraph.waitFor { list.items.value.map { it.id.value } == listOf(trip) }

        history.onCloseCtaActivated()
        assertEquals(listOf(1, 0), listOf(history.stack.value.items.size, closed))
        history.onCloseCtaActivated()
        assertEquals(1, closed)
    }
}
