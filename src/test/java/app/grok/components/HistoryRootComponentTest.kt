package app.grok.components

import ai.x.grok.AppScreen
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.grok.history.HistoryListComponent
import app.grok.history.MainDestination
import app.grok.navigation.HistoryRootCallbacks
import app.ui.library.HistoryRootContent
import conversation.ImageConversation
import grok_api.CreateConversationRequest
import kotlinx.coroutines.runBlocking
import org.robolectric.annotation.GraphicsMode
import android.accounts.Account
import android.accounts.AccountManager
import app.di.AppGraph
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.decompose.router.stack.push
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.destroy
import com.arkivanov.essenty.lifecycle.resume
import credentials.CredentialsRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn

/** The history root of the app-wide graph, driven directly and through its screen, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HistoryRootComponentTest {
    private lateinit var standIn: BackendStandIn
    /**
     * One lifecycle per test instance; it is resumed after the root is built and destroyed in
     * stop.
     */
    private val lifecycle = LifecycleRegistry()
    /**
     * Counts calls to the leave callback that root() passes to the component.
     */
    private var left = 0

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

    private fun root(): HistoryRootComponent =
        AppGraph.component.historyRootComponent(DefaultComponentContext(lifecycle)) { left++ }.also { lifecycle.resume() }

    @Test
    fun signedInItStartsOnTheHistoryASettingsRequestPushesSettingsAndBackLeavesAtTheBottom() {
        // Adding an account of the credentials type is what makes the root count as signed in.
        AccountManager.get(AppGraph.application).addAccountExplicitly(Account("grok user", CredentialsRepository.ACCOUNT_TYPE), null, null)
        val root = root()
        assertTrue(root.childStack.value.active.instance is HistoryChild)

        root.stackNavigation.push(ConfigSettings)
        // The settings stack's own settings screen goes back through the root's stack.
        val stack = (root.childStack.value.active.instance as SettingsChild).component
        (stack.childStack.value.active.instance as settings.GrokSettingsStackComponent.Child.Root).component.viewModel.onBack()
        assertTrue(root.childStack.value.active.instance is HistoryChild)
        // Going back from settings pops the root's stack and does not call the leave callback.
        assertEquals(0, left)
        // With only history left, back leaves the root, so the counter goes up to one.
        root.onBack()
        assertEquals(1, left)
    }

    @Test
    fun signedOutItStartsOnTheSettings() {
        // No account is added here, so the first child is settings.
        assertTrue(root().childStack.value.active.instance is SettingsChild)
    }

    @Test
    fun theHistoryScreenShowsPinnedAndOtherConversationsAndARowOpensItsConversation() {
        AccountManager.get(AppGraph.application).addAccountExplicitly(Account("grok user", CredentialsRepository.ACCOUNT_TYPE), null, null)
        // Creates two conversations directly over gRPC, then titles and pins the first. The second
        // keeps its default title, "New conversation".
        val (pinned, other) = runBlocking {
            val chat = AppGraph.component.grokService.get().chatClient()
            val ids = List(2) { chat.CreateConversation().execute(CreateConversationRequest("", false)).conversation_id }
            AppGraph.component.chatHistory.get().updateConversationTitle(ImageConversation(ids[0]), "Pinned trip")
            AppGraph.component.chatHistory.get().setPinned(ImageConversation(ids[0]), true)
            ids
        }
        val opened = ArrayList<String>()
        // This overload takes a callbacks object, so opened conversation ids can be collected.
        val root = AppGraph.component.historyRootComponent(DefaultComponentContext(lifecycle), object : HistoryRootCallbacks {
            override fun onBack() = Unit

            override fun onOpenConversation(conversationId: String) {
                opened += conversationId
            }
        }).also { lifecycle.resume() }
        // The history child has a stack of its own, and its main destination holds the list
        // component.
        val list = ((root.childStack.value.active.instance as HistoryChild).component.stack.value.active.instance as MainDestination).component as HistoryListComponent
        // The list loads asynchronously, so the test waits for both rows before rendering.
        AppGraph.waitFor { list.items.value.size == 2 }
        val activity = AppScreen.start(ComponentActivity::class.java)
        activity.setContent { HistoryRootContent(root) }
        // The text is polled until the pinned title shows, so the assertion after it reads a
        // finished frame.
        AppGraph.waitFor { "Pinned trip" in AppScreen.texts(activity) }
        // "New conversation" here is the unpinned row's default title, not a separate button.
        assertTrue(AppScreen.texts(activity).containsAll(listOf("History", "Pinned", "Recent", "New conversation")))

        // Walks the view tree depth first and returns the first view that is a Compose test root.
        fun find(v: View): ViewRootForTest? = v as? ViewRootForTest ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        val view = find(activity.window.decorView)!!
        // Returns the first node, depth first, that shows the text "New conversation" and has a
        // click action.
        fun clickable(node: SemanticsNode): SemanticsNode? =
            if ("New conversation" in node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } && node.config.getOrNull(SemanticsActions.OnClick) != null) node
            else node.children.firstNotNullOfOrNull(::clickable)
        // Calls the click action directly instead of sending touch input.
        clickable(view.semanticsOwner.rootSemanticsNode)!!.config[SemanticsActions.OnClick].action!!.invoke()
        // The clicked row is the untitled conversation, so only its id is reported.
        assertEquals(listOf(other), opened)
    }
}
