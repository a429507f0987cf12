package app.grok.conversation

import androidx.datastore.preferences.core.edit
import app.di.AppGraph
import app.result.ImageFailure
import app.result.ImageSuccess
import conversation.GrokConversationRepoFactory
import conversation.ShareConversationRepoFactory
import conversationconfig.ConversationFeaturesFactory
import grok_api.AddResponseResponse
import grok_api.CreateConversationAndRespondResponseChunk
import grok_api.ShareConversationResponse
import history.ConversationHistory
import history.HistoryEvent
import javax.inject.Provider
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import model.ConversationId
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn
import support.wrapName

/** The conversation repository as the user graph builds it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class GrokConversationRepoTest {
    private lateinit var standIn: BackendStandIn
    /**
     * A real history whose events the tests watch; the repo gets this same instance through its
     * Provider.
     */
    private val history = ConversationHistory()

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
     * Every argument but the history and the two factories built here comes from the app-wide
     * component.
     */
    private fun repo(): GrokConversationRepoImpl = with(AppGraph.component) {
        GrokConversationRepoFactory(
            scopeProvider, grokService, modelSelector, analyticsTracker,
            ShareConversationRepoFactory(userPreferencesDataStoreFactory), featureConfigRepository, authInitialisationUseCase,
            Provider { history }, ConversationFeaturesFactory(featureConfigRepository),
        ).get()
    }

    @Test
    fun aNewConversationRepliesAndItsNextTurnAndStopAreToldToTheHistory(): Unit = runBlocking {
        val repo = repo()
        // Collects the whole stream, and every element must be an ImageSuccess that wraps a
        // response chunk.
        val first = repo.createConversationAndRespond("hello", arrayListOf(), null, null).toList()
        val chunks = first.map { (it as ImageSuccess<*>).value as CreateConversationAndRespondResponseChunk }
        // The first chunk that carries a conversation gives the new conversation's id.
        val conversationId = chunks.firstNotNullOf { it.conversation }.conversation_id
        // The last chunk that carries a response gives the id the next turn replies to.
        val parent = chunks.mapNotNull { it.response }.last().response_id

        // Starting undispatched subscribes before addResponse runs, so the event cannot be emitted
        // first and missed; the 30 s timeout ends the wait if it never arrives.
        val events = async(start = CoroutineStart.UNDISPATCHED) { withTimeout(30_000) { history.events.filterIsInstance<HistoryEvent.ConversationUpdated>().first() } }
        val reply = repo.addResponse(conversationId, parent, "again", arrayListOf(), null, null, true, false).toList()
        assertTrue(reply.any { ((it as ImageSuccess<*>).value as AddResponseResponse).response_id.isNotEmpty() })
        assertEquals(ConversationId(conversationId), events.await().conversationId)

        // Subscribes before the stop call, for the same reason as above.
        val stopped = async(start = CoroutineStart.UNDISPATCHED) { withTimeout(30_000) { history.events.filterIsInstance<HistoryEvent.ResponsesStopped>().first() } }
        assertTrue(repo.stopInflightResponses(conversationId) is ImageSuccess)
        assertEquals(conversationId, stopped.await().conversationId)
    }

    @Test
    fun aSharedResponseIsAskedOfTheBackendUnlessItsLinkIsStored(): Unit = runBlocking {
        val repo = repo()
        val missing = repo.shareConversation("no-such-conversation", "r1")
        assertTrue(missing is ImageFailure)

        // Stores a link under the key for conversation c1 and response r1 in the "share_links"
        // store.
        AppGraph.component.userPreferencesDataStoreFactory.get().create("share_links").edit { it[wrapName("share_link_c1_r1")] = "stored" }
        standIn.close()
        assertEquals(ImageSuccess(ShareConversationResponse("stored")), repo.shareConversation("c1", "r1"))
    }
}
