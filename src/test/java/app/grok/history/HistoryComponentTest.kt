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
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration
import app.ui.library.OnItemMenuClicked
import model.ConversationId
import stubs.backend.BackendStandIn

/** The history screen's component of the app-wide graph against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class HistoryComponentTest {
    private lateinit var standIn: BackendStandIn
    /**
     * Destroyed in stop, together with the component built on it.
     */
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
        // Two conversations, and only the first gets the title "Trip plans".
        val trip = chat.CreateConversation().execute(CreateConversationRequest("", false)).conversation_id
        chat.CreateConversation().execute(CreateConversationRequest("", false))
        AppGraph.component.chatHistory.get().updateConversationTitle(ImageConversation(trip), "Trip plans")
        var closed = 0
        // The trailing lambda counts how often the component asks to close.
        val history = AppGraph.component.historyComponentFactory.create(DefaultComponentContext(lifecycle), {}) { closed++ }
        lifecycle.resume()
        val list = (history.stack.value.active.instance as MainDestination).component as HistoryListComponent
        AppGraph.waitFor { list.items.value.size == 2 }

        // Typing searches 400 ms after the last key (DelayedSearchAction), not at once.
        history.onSearchTextChanged("tr")
        history.onSearchTextChanged("trip")
        // Lets queued work run without moving the clock, so the list should still hold both rows.
        AppGraph.waitFor { true }
        assertEquals(2, list.items.value.size)
        // Moving the main looper 400 ms fires only the search for "trip", the last text typed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        AppGraph.waitFor { list.items.value.map { it.id.value } == listOf(trip) }

        // With a keyword set, the first close leaves one destination on the stack and does not
        // call the close callback.
        history.onCloseCtaActivated()
        assertEquals(listOf(1, 0), listOf(history.stack.value.items.size, closed))
        // Without a keyword, the second close calls the callback.
        history.onCloseCtaActivated()
        assertEquals(1, closed)
    }

    @Test
    fun aRowsMenuPinsRenamesAndDeletesItsConversation(): Unit = runBlocking {
        val id = AppGraph.component.grokService.get().chatClient().CreateConversation().execute(CreateConversationRequest("", false)).conversation_id
        val list = AppGraph.component.historyComponentFactory.create(DefaultComponentContext(lifecycle), {}) {}
            .let { (it.stack.value.active.instance as MainDestination).component as HistoryListComponent }
        AppGraph.waitFor { list.items.value.size == 1 }

        // Opening a row's menu sets menuItem, and togglePin works on that item.
        list.onEvent(OnItemMenuClicked(ConversationId(id)))
        list.togglePin(list.menuItem.value!!)
        AppGraph.waitFor { list.items.value.single().pinned }
        // Toggling the pin clears the open menu.
        assertEquals(null, list.menuItem.value)

        // A blank name changes nothing. The next name is trimmed, so " Renamed " is stored as
        // "Renamed".
        list.rename(list.listItem(id)!!, "  ")
        list.rename(list.listItem(id)!!, " Renamed ")
        AppGraph.waitFor { list.items.value.single().title == "Renamed" }

        list.delete(list.listItem(id)!!)
        AppGraph.waitFor { list.items.value.isEmpty() }
        // The deleted id is found among soft-deleted conversations on the backend, so the delete
        // is a soft delete.
        val deleted = AppGraph.component.grokService.get().chatClient().ListConversations().execute(grok_api.ListConversationsRequest(page_size = 10, soft_deleted_only = true))
        assertEquals(listOf(id), deleted.conversations.map { it.conversation_id })
    }
}
