package app.grok.conversation2

import app.di.AppGraph
import app.result.ImageFailure
import app.result.ImageSuccess
import com.squareup.wire.GrpcException
import com.squareup.wire.GrpcStatus
import conversation.ImageConversation
import grok_api.CreateConversationRequest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn

/** The history of the app-wide graph against the backend stand-in on free ports. */
@RunWith(RobolectricTestRunner::class)
class ChatHistoryTest {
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
     * Creates the conversation through the raw chat client, so the history under test only reads
     * it.
     */
    private fun newConversation(): String = runBlocking {
        AppGraph.component.grokService.get().chatClient().CreateConversation().execute(CreateConversationRequest("", false)).conversation_id
    }

    /**
     * A null cursor asks for the first page; a failure result makes the cast throw.
     */
    private fun page(history: GrokHistoryRepository, cursor: String? = null): HistoryPage = runBlocking {
        (history.listImageConversations(cursor) as ImageSuccess<*>).value as HistoryPage
    }

    @Test
    fun theHistoryListsRenamesPinsAndDeletesConversations(): Unit = runBlocking {
        val history = AppGraph.component.chatHistory.get()
        val first = newConversation()
        val second = newConversation()
        // Compared as sets, because this assertion does not fix the order.
        assertEquals(setOf(first, second), page(history).items.map { it.id.value }.toSet())
        // A new conversation is listed with the title "New conversation".
        assertEquals("New conversation", page(history).items.first().title)

        assertTrue(history.updateConversationTitle(ImageConversation(first), "Trip plans") is ImageSuccess)
        assertTrue(history.setPinned(ImageConversation(first), true) is ImageSuccess)
        // Once pinned, the renamed conversation is the first item.
        val renamed = page(history).items.first()
        assertEquals(listOf(first, "Trip plans", true), listOf(renamed.id.value, renamed.title, renamed.pinned))

        assertTrue(history.softDeleteConversation(ImageConversation(second)) is ImageSuccess)
        // A soft-deleted conversation is left out of the list.
        assertEquals(listOf(first), page(history).items.map { it.id.value })
        // A null cursor means there is no further page.
        assertEquals(null, page(history).cursor)
    }

    @Test
    fun aCallTheBackendRefusesComesBackAsAFailureWithItsStatus(): Unit = runBlocking {
        val history = AppGraph.component.chatHistory.get()
        val failure = history.setPinned(ImageConversation("no-such-conversation"), true) as ImageFailure
        assertEquals(GrpcStatus.NOT_FOUND, (failure.cause as GrpcException).grpcStatus)
        assertTrue(failure.failure!!.startsWith("GROK gRPC error: "))
    }

    @Test
    fun anUnreachableBackendIsANetworkFailure(): Unit = runBlocking {
        // With nothing listening, the call fails before any gRPC status exists.
        standIn.close()
        val failure = AppGraph.component.chatHistory.get().listImageConversations(null) as ImageFailure
        assertTrue(failure.failure!!.startsWith("Network error during GROK gRPC call"))
    }

    @Test
    fun theImageHistoryCannotPinAndListsNothingWithoutImages(): Unit = runBlocking {
        val images = AppGraph.component.mediaHistory.get()
        // Pinning in the image history throws NotImplementedError instead of returning a result.
        assertTrue(runCatching { images.setPinned(ImageConversation("c"), true) }.exceptionOrNull() is NotImplementedError)
        val empty = (images.listImageConversations(null) as ImageSuccess<*>).value as LoadHistoryResponse
        assertEquals(emptyList<Any>(), empty.items)
        assertEquals(null, empty.cursor)
    }
}
