package app.grok.state

import app.di.AppGraph
import app.result.FailureResult
import grok_api.CreateConversationRequest
import grok_api.DeleteConversationRequest
import grok_api.ListConversationsRequest
import grok_api.SoftDeleteConversationRequest
import ids.ItemId
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn

/** The recently deleted list, built by the app-wide graph, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class RecentlyDeletedViewModelTest {
    private lateinit var standIn: BackendStandIn
    /**
     * Looked up through the graph on every access, so it always uses the graph's current gRPC
     * service.
     */
    private val chat get() = AppGraph.component.grokService.get().chatClient()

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
     * Creates a conversation, soft-deletes it and returns its id, so it starts out on the recently
     * deleted list.
     */
    private fun deletedConversation(): String = runBlocking {
        val id = chat.CreateConversation().execute(CreateConversationRequest("", false)).conversation_id
        chat.SoftDeleteConversation().execute(SoftDeleteConversationRequest(id))
        id
    }

    /**
     * Throws ClassCastException if the state is not data, for example after an error.
     */
    private fun items(viewModel: RecentlyDeletedViewModel) =
        (viewModel.state.value as RecentlyDeletedState.Data).items

    /**
     * The model loads on its own once created; this waits until the first load has ended in data.
     */
    private fun loaded(): RecentlyDeletedViewModel {
        val viewModel = AppGraph.component.recentlyDeleted.get()
        AppGraph.waitFor { viewModel.state.value is RecentlyDeletedState.Data }
        return viewModel
    }

    /**
     * soft_deleted_only picks either the soft-deleted conversations or the others.
     */
    private fun listed(softDeleted: Boolean) = runBlocking {
        chat.ListConversations().execute(ListConversationsRequest(60L, soft_deleted_only = softDeleted)).conversations.map { it.conversation_id }
    }

    @Test
    fun restoringAndDeletingForGoodTakeTheConversationOffTheList() {
        val restored = deletedConversation()
        val removed = deletedConversation()
        val viewModel = loaded()
        assertEquals(setOf(restored, removed), items(viewModel).map { it.historyItem.id.value }.toSet())
        // Both conversations fit in the first load, so there is no further page.
        assertEquals(false, (viewModel.state.value as RecentlyDeletedState.Data).canLoadMore)

        @Suppress("UNCHECKED_CAST")
        viewModel.setItemPendingDeletion(ItemId(restored)) { RestoreConversationJob(viewModel, ItemId(restored)).run() as FailureResult<Unit> }
        AppGraph.waitFor { items(viewModel).size == 1 }
        assertEquals(listOf(restored), listed(softDeleted = false))

        @Suppress("UNCHECKED_CAST")
        viewModel.setItemPendingDeletion(ItemId(removed)) { DeleteConversationJob(viewModel, ItemId(removed)).run() as FailureResult<Unit> }
        AppGraph.waitFor { items(viewModel).isEmpty() }
        assertEquals(emptyList<String>(), listed(softDeleted = true))
        viewModel.onCleared()
    }

    @Test
    fun aRefusedRestoreKeepsTheItemAndEndsItsLoading() {
        val gone = deletedConversation()
        val viewModel = loaded()
        // Deleted for good behind the model's back after it loaded, so the restore that follows is
        // refused.
        runBlocking { chat.DeleteConversation().execute(DeleteConversationRequest(gone)) }

        @Suppress("UNCHECKED_CAST")
        viewModel.setItemPendingDeletion(ItemId(gone)) { RestoreConversationJob(viewModel, ItemId(gone)).run() as FailureResult<Unit> }
        AppGraph.waitFor { items(viewModel).none { it.isLoading } }
        // The refused item stays on the list, with its loading flag cleared.
        assertEquals(listOf(gone), items(viewModel).map { it.historyItem.id.value })
    }

    @Test
    fun anUnreachableBackendShowsTheErrorState() {
        // Closed before the model is created, so its first load fails.
        standIn.close()
        val viewModel = AppGraph.component.recentlyDeleted.get()
        AppGraph.waitFor { viewModel.state.value == RecentlyDeletedState.Error }
    }
}
