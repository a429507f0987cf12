package app.settings.state

import android.accounts.Account
import android.accounts.AccountManager
import org.robolectric.RuntimeEnvironment
import app.conversations.ConversationsCleared
import app.di.AppGraph
import app.grok.conversation2.HistoryPage
import app.result.ImageSuccess
import credentials.CredentialsRepository
import grok_api.CreateConversationRequest
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn

/** The settings' data controls of the app-wide graph against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class DataControlsTest {
    private lateinit var standIn: BackendStandIn
    /**
     * A getter rather than a stored value, so every read asks AccountManager afresh for the
     * Robolectric application's accounts.
     */
    private val accounts get() = AccountManager.get(RuntimeEnvironment.getApplication())

    @Before
    fun start() {
        standIn = BackendStandIn().start().pointAppHere()
        // The account uses the credentials repository's account type, so signedIn() is true when a
        // test begins.
        accounts.addAccountExplicitly(Account("user", CredentialsRepository.ACCOUNT_TYPE), null, null)
    }

    @After
    fun stop() {
        standIn.close()
        System.clearProperty("backend.grpc")
        System.clearProperty("backend.http")
    }

    /**
     * True while at least one account of the repository's type is stored; deleting the user must
     * leave none.
     */
    private fun signedIn() = accounts.getAccountsByType(CredentialsRepository.ACCOUNT_TYPE).isNotEmpty()

    @Test
    fun deletingAllConversationsEmptiesTheHistoryAndDeletingTheUserSignsOut(): Unit = runBlocking {
        // One conversation is created first, so the deletion has something to remove and the empty
        // history checked below means something.
        AppGraph.component.grokService.get().chatClient().CreateConversation().execute(CreateConversationRequest("", false))
        val controls = AppGraph.component.dataControls.get()
        // The collector is started before the job runs, so it is already waiting for the first
        // conversation event and does not begin after the event.
        val cleared = async { controls.conversationEvents.first() }
        DeleteAllConversationsJob(controls).invoke(this)
        // receive suspends until the job has posted its outcome to the events channel.
        assertEquals(ConversationsDeleted, controls.events.receive())
        assertEquals(ConversationsCleared, cleared.await())
        // The casts fail the test if the history call returns anything other than an image success
        // holding a page.
        val page = (AppGraph.component.chatHistory.get().listImageConversations(null) as ImageSuccess<*>).value as HistoryPage
        assertEquals(emptyList<Any>(), page.items)

        // This runs on the same controls after the conversation deletion; success is the
        // UserDeleted event plus no stored account.
        DeleteUserJob(controls).invoke(this)
        assertEquals(UserDeleted, controls.events.receive())
        assertEquals(false, signedIn())
    }

    @Test
    fun anUnreachableBackendLeavesEverythingAndTellsTheFailure(): Unit = runBlocking {
        standIn.close()
        val controls = AppGraph.component.dataControls.get()
        DeleteAllConversationsJob(controls).invoke(this)
        DeleteUserJob(controls).invoke(this)
        // Both jobs report UserDeleteFailed, read in the order the jobs ran, and the stored
        // account is left in place.
        assertEquals(listOf(UserDeleteFailed, UserDeleteFailed), listOf(controls.events.receive(), controls.events.receive()))
        assertEquals(true, signedIn())
    }
}
