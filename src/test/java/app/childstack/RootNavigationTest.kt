/*
 * Launches the launcher activity under Robolectric with native graphics against a BackendStandIn
 * server started before each test and closed after it. Checks are made on the root child stack's
 * configurations and by acting on the Compose semantics tree. The private helpers walk the decor
 * view to every Compose root, search semantics nodes for a text with a click action, a set-text
 * action or a test tag, and pump the main looper frame by frame until a condition holds. Tests
 * cover history push and pop, opening a conversation, search, restore and pin, a new chat, the
 * model picker, data controls, theme colours and sign-in redirection.
 */
package app.childstack

import ai.x.grok.AppScreen
import ai.x.grok.main.GrokActivity
import android.accounts.Account
import android.accounts.AccountManager
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import android.view.View
import android.view.ViewGroup
import app.di.AppGraph
import app.navigation.HistoryConfig
import app.grok.components.ConfigSettings
import app.grok.components.HistoryChild
import app.grok.components.HistoryRootComponent
import app.grok.history.HistoryListComponent
import app.grok.history.MainDestination
import com.arkivanov.decompose.router.stack.push
import conversation.ImageConversation
import grok_api.RestoreSoftDeletedConversationRequest
import app.navigation.LoginConfig
import app.navigation.ModelSelectorConfig
import app.navigation.SettingsConfig
import app.children.ChildComponentFactory
import datacontrols.DataControlsState
import com.arkivanov.essenty.lifecycle.destroy
import settings.GrokSettingsStackComponent
import app.result.ImageSuccess
import com.arkivanov.decompose.router.stack.StackNavigation
import app.navigation.StartConfig
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.decompose.router.stack.pushToFront
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.create
import credentials.CredentialsRepository
import grok_api.CreateConversationRequest
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import model.ConversationId
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import app.chathost.ChatHostComponent
import app.chathost.UiStateHolder
import app.theme2.DefaultThemeColors
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.backend.BackendStandIn

/** The root stack of the launcher activity, driven through what it shows, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RootNavigationTest {
    /**
     * Made anew for each test; one test closes it early to make the backend unreachable, and stop
     * closes it again either way.
     */
    private lateinit var standIn: BackendStandIn

    @Before
    fun start() {
        // start().pointAppHere() returns the server itself, which is kept so stop can close it.
        standIn = BackendStandIn().start().pointAppHere()
    }

    @After
    fun stop() {
        standIn.close()
        // Clearing both backend properties after close leaves none of this test's backend settings
        // behind for the next test.
        System.clearProperty("backend.grpc")
        System.clearProperty("backend.http")
    }

    /**
     * Valid only while the root's active child is the chat host; on any other screen the cast
     * throws.
     */
    private fun host(activity: GrokActivity) = activity.rootComponent.childStackValue.value.active.instance.component as ChatHostComponent

    /**
     * Goes two levels down: the host's own active child is a UiStateHolder, and its component is
     * the home.
     */
    private fun home(activity: GrokActivity) = (host(activity).stack.value.active.instance as UiStateHolder).component as app.children.HomeComponent

    /**
     * Configurations of the whole root stack, bottom first, so [StartConfig, HistoryConfig] means
     * the history sits over the start.
     */
    private fun configs(activity: GrokActivity) = activity.rootComponent.childStackValue.value.items.map { it.configuration }

    /** Measures the window as a drawn frame would (a lazy list composes its new rows while it measures). */
    private fun waitForText(activity: GrokActivity, text: String) =
        AppGraph.waitFor { roots(activity.window.decorView).forEach { it.measureAndLayoutForTest() }; text in AppScreen.texts(activity) }

    /** The history shows the signed-in user's conversations (signed out, its root starts on the settings). */
    private fun signIn() = AccountManager.get(AppGraph.application).addAccountExplicitly(Account("grok user", CredentialsRepository.ACCOUNT_TYPE), null, null)

    @Test
    fun theStackStartsOnTheHomeAndTheHistoryIsPushedAndPoppedByBack() {
        signIn()
        val activity = AppScreen.launch() as GrokActivity
        // A fresh launch holds exactly one root entry, and the home's bar labels and the prompt
        // text are all on screen at once.
        assertEquals(listOf(StartConfig), configs(activity))
        assertTrue(AppScreen.texts(activity).containsAll(listOf("History", "Model", "Settings", "Chat", "Feed", "What can I help with?")))

        click(activity, "History")
        // Waiting for the empty-list text, rather than asserting at once, gives the pushed history
        // time to compose before its stack entry is checked.
        waitForText(activity, "No chats yet")
        assertEquals(listOf(StartConfig, HistoryConfig), configs(activity))

        // Back goes through the activity's OnBackPressedDispatcher, the same path a system back
        // takes, and pops the history to the start.
        activity.onBackPressedDispatcher.onBackPressed()
        waitForText(activity, "What can I help with?")
        assertEquals(listOf(StartConfig), configs(activity))
    }

    @Test
    fun aConversationChosenInTheHistoryOpensInTheHomesChat() {
        // The conversation is created on the backend directly through the graph's chat client
        // before launch, so the history has a row without any typing.
        val id = runBlocking {
            AppGraph.component.grokService.get().chatClient().CreateConversation().execute(CreateConversationRequest("", false)).conversation_id
        }
        signIn()
        val activity = AppScreen.launch() as GrokActivity
        click(activity, "History")
        // The "Search" text is taken as the sign that the history screen has composed.
        waitForText(activity, "Search")

        // The history root's host callback, which its rows call (HistoryRootComponentTest clicks one).
        (activity.rootComponent.childStackValue.value.active.instance.component as HistoryRootComponent).callbacks.onOpenConversation(id)
        // Opening a conversation pops the history, leaving only the start entry, and the home's
        // chat then carries the chosen id.
        AppGraph.waitFor { configs(activity) == listOf(StartConfig) }
        assertEquals(ConversationId(id), home(activity).chatState.value.conversationId)
    }

    @Test
    fun theHistoryShowsItsConversationAgainAfterAClearedSearchARestoreAndAPin() {
        val chat = AppGraph.component.grokService.get().chatClient()
        val id = runBlocking { chat.CreateConversation().execute(CreateConversationRequest("", false)).conversation_id }
        // The title is set through the graph's chat history store so the row shows a text that can
        // be waited for.
        runBlocking { AppGraph.component.chatHistory.get().updateConversationTitle(ImageConversation(id), "Plan a trip to Rome") }
        signIn()
        val activity = AppScreen.launch() as GrokActivity
        click(activity, "History")
        waitForText(activity, "Plan a trip to Rome")
        // Three casts reach the list: the history root's active child, that history's main
        // destination, then its list component.
        val root = activity.rootComponent.childStackValue.value.active.instance.component as HistoryRootComponent
        val history = (root.childStack.value.active.instance as HistoryChild).component
        val list = (history.stack.value.active.instance as MainDestination).component as HistoryListComponent

        // A search with no match empties the list, and clearing the search text must bring the row
        // back on the same screen.
        history.onSearchTextChanged("bread")
        history.onSearchCtaActivated()
        waitForText(activity, "No chats yet")
        history.onClearSearchTextCtaActivated()
        waitForText(activity, "Plan a trip to Rome")

        // After the delete, the restore happens on the backend while settings is pushed over the
        // history. The row is waited for only after back pops to the history, so it must come back
        // on its return.
        list.delete(list.listItem(id)!!)
        waitForText(activity, "No chats yet")
        root.stackNavigation.push(ConfigSettings)
        runBlocking { chat.RestoreSoftDeletedConversation().execute(RestoreSoftDeletedConversationRequest(id)) }
        activity.onBackPressedDispatcher.onBackPressed()
        waitForText(activity, "Plan a trip to Rome")

        // Pinning makes the "Pinned" text appear while the row stays, so the empty-list text must
        // be absent.
        list.togglePin(list.listItem(id)!!)
        waitForText(activity, "Pinned")
        assertTrue("No chats yet" !in AppScreen.texts(activity))
    }

    @Test
    fun newChatInTheHomeBarStartsASecondConversationThatTheHistoryLists() {
        signIn()
        (AppGraph.component.chatScreenComponentFactory.dependencies.chatController.value as app.chat3.ChatController).reset()
        // The graph's chat controller is reset before launch, so the home starts without messages
        // from an earlier test on the same graph.
        val activity = AppScreen.launch() as GrokActivity
        // A lambda, so each call reads the home's current chat state instead of a snapshot.
        val chat = { home(activity).chatState.value }
        // Types the prompt through the first node with a SetText action, waits for the send button
        // to lose Disabled, and clicks it. It then waits until the last message is that prompt
        // with a model response attached.
        fun send(prompt: String) {
            val field = roots(activity.window.decorView).firstNotNullOf { find(it.semanticsOwner.rootSemanticsNode) { n -> SemanticsActions.SetText in n.config } }
            field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(prompt))
            val send = { roots(activity.window.decorView).firstNotNullOf { find(it.semanticsOwner.rootSemanticsNode) { n -> n.config.getOrNull(SemanticsProperties.TestTag) == "input_send_button" } } }
            // send is a lambda, so each frame looks the button up again rather than reuse a node
            // found before the text was set.
            awaitFrames(activity) { SemanticsProperties.Disabled !in send().config }
            send().config[SemanticsActions.OnClick].action!!.invoke()
            awaitFrames(activity) { chat().messages.lastOrNull()?.let { it.userMessage.message == prompt && it.agentMessage?.modelResponse != null } == true }
        }
        send("Plan a trip to Rome")
        click(activity, "New chat")
        // New chat must clear both the messages and the conversation id before the second prompt,
        // which then starts another conversation.
        awaitFrames(activity) { chat().messages.isEmpty() && chat().conversationId == null }
        send("Bake bread")
        assertEquals(listOf("Bake bread"), chat().messages.map { it.userMessage.message })
        assertTrue("Plan a trip to Rome" !in AppScreen.texts(activity))

        click(activity, "History")
        // awaitFrames checks both rows together, since waitForText waits for one text only.
        awaitFrames(activity) { AppScreen.texts(activity).containsAll(listOf("Plan a trip to Rome", "Bake bread")) }
    }

    @Test
    fun aBlankPromptFromTheHomesChatIsNotSent() {
        val activity = AppScreen.launch() as GrokActivity
        val home = home(activity)
        // Three spaces count as blank, so the message list stays at zero instead of holding a
        // whitespace prompt.
        home.onSend("   ")
        assertEquals(0, home.chatState.value.messages.size)
    }

    @Test
    fun aModelChosenInThePickerIsSelectedAndKeptAndThePickerCloses() {
        val activity = AppScreen.launch() as GrokActivity
        click(activity, "Model")
        waitForText(activity, "Stand-in Fast")
        assertEquals(listOf(StartConfig, ModelSelectorConfig), configs(activity))

        // Choosing a row closes the picker itself, leaving the start alone on the stack.
        click(activity, "Stand-in Fast")
        waitForText(activity, "What can I help with?")
        assertEquals(listOf(StartConfig), configs(activity))
        click(activity, "Model")
        waitForText(activity, "Stand-in Fast")
        val rows = (activity.rootComponent.childStackValue.value.active.instance.component as app.children.ModelSelectorComponent).viewModel
        // Reopened, the picker must mark exactly one row selected, the chosen one. singleOrNull
        // yields null when none or several are marked, which keeps the wait going.
        AppGraph.waitFor { ((rows.uiState.value as? app.grok.ListScreenState)?.items?.list?.singleOrNull { it.selected })?.name == "Stand-in Fast" }
        // Kept as the last model (MODEL-5).
        val prefs = preferences.UserPreferencesDataStoreFactory(AppGraph.application).create("grok_model_prefs")
        // The stored value is the model id rather than the row's display name, and it is polled
        // because the save may land after the picker has closed.
        AppGraph.waitFor { runBlocking { prefs.data.first()[androidx.datastore.preferences.core.stringPreferencesKey("last_model_id")] } == "grok-3-fast" }
    }

    @Test
    fun theSettingsRowOpensTheDataControlsWhoseMemorySwitchIsSavedAndComesBackWhenTheSaveFails() {
        // Built straight from ChildComponentFactory with no activity, with a fresh StackNavigation
        // as its navigator before create is called.
        val factory = ChildComponentFactory(AppGraph.component).apply { navigator = StackNavigation() }
        // The lifecycle is only created, never resumed, and is destroyed in finally so the
        // components end even when an assertion fails.
        val lifecycle = LifecycleRegistry().apply { create() }
        try {
            val stack = factory.create(SettingsConfig, DefaultComponentContext(lifecycle)).component as GrokSettingsStackComponent
            val root = stack.childStack.value.active.instance as GrokSettingsStackComponent.Child.Root
            // openDataControls is nullable and asserted present; calling it pushes DataControls
            // onto the settings stack.
            root.component.viewModel.openDataControls!!()
            val settings = (stack.childStack.value.active.instance as GrokSettingsStackComponent.Child.DataControls).component
            AppGraph.waitFor { settings.state.value is DataControlsState.Loaded }
            // The backend starts with memory off, so false is the first loaded value.
            assertEquals(false, (settings.state.value as DataControlsState.Loaded).settings.memoryEnabled)

            settings.onMemoryChange(true)
            // Success is checked against the settings repository's fresh load from the backend,
            // not against the screen's own state.
            AppGraph.waitFor { runBlocking { (AppGraph.component.settingsRepository.get().loadUserSettings() as ImageSuccess).value.memoryEnabled } }

            // With the server closed, the next save fails. The screen must then show a failure
            // starting "Network error" and roll the switch back to true.
            standIn.close()
            settings.onMemoryChange(false)
            AppGraph.waitFor { (settings.state.value as DataControlsState.Loaded).failure != null }
            assertEquals(true, (settings.state.value as DataControlsState.Loaded).settings.memoryEnabled)
            assertTrue((settings.state.value as DataControlsState.Loaded).failure!!.startsWith("Network error"))
            // onBack pops the data controls, leaving the settings root active.
            settings.onBack()
            assertTrue(stack.childStack.value.active.instance is GrokSettingsStackComponent.Child.Root)
        } finally {
            lifecycle.destroy()
        }
    }

    @Test
    fun theAppearanceChosenInTheSettingsColoursTheSettingsAndTheHome() {
        val activity = AppScreen.launch() as GrokActivity
        fun background(): Int {
            val view = activity.window.decorView
            val bitmap = android.graphics.Bitmap.createBitmap(view.width, view.height, android.graphics.Bitmap.Config.ARGB_8888)
            view.draw(android.graphics.Canvas(bitmap))
            // One pixel near the right edge at mid height is sampled as the background; two pixels
            // in keeps it off the very border.
            return bitmap.getPixel(view.width - 2, view.height / 2)
        }
        val light = background()
        click(activity, "Settings")
        waitForText(activity, "Dark")
        click(activity, "Dark")
        // The expected dark value is the theme's lightsOut app background, whose packed value is
        // made a Color and then an ARGB int to compare with getPixel.
        val dark = Color(DefaultThemeColors.lightsOut.value.appBackground.toULong()).toArgb()
        AppGraph.waitFor { background() == dark }
        activity.onBackPressedDispatcher.onBackPressed()
        waitForText(activity, "What can I help with?")
        // After back, the home is drawn in the same dark colour, so the choice reaches screens
        // beyond the settings.
        assertEquals(dark, background())
        click(activity, "Settings")
        waitForText(activity, "Light")
        click(activity, "Light")
        // Choosing Light must return exactly the colour sampled at launch.
        AppGraph.waitFor { background() == light }
    }

    @Test
    fun aProtectedScreenAtTheStartTurnsIntoSignInWithoutAnAccountOnly() {
        // Builds a bare root component from the graph and pushes the given screens before its
        // lifecycle is created. It then waits for the scope holder to load, and the stack at that
        // point shows what the start became.
        fun startedOn(vararg pushed: app.navigation.ScreenConfig): List<Any> {
            val lifecycle = LifecycleRegistry()
            val root = AppGraph.component.rootComponent(DefaultComponentContext(lifecycle))
            pushed.forEach { root.navigationSource.pushToFront(it) }
            lifecycle.create()
            AppGraph.waitFor { root.scopeHolder.isLoaded }
            return root.childStackValue.value.items.map { it.configuration }
        }
        // With no account, the model picker stays over the start, but the history is replaced by a
        // login entry alone.
        assertEquals(listOf(StartConfig, ModelSelectorConfig), startedOn(ModelSelectorConfig))
        assertEquals(listOf(LoginConfig()), startedOn(HistoryConfig))

        AccountManager.get(AppGraph.application).addAccountExplicitly(Account("grok user", CredentialsRepository.ACCOUNT_TYPE), null, null)
        // Once an account exists, the same start keeps the history over the start entry.
        assertEquals(listOf(StartConfig, HistoryConfig), startedOn(HistoryConfig))
    }

    /** Runs frames (the main looper's clock moved on, each window laid out) until [condition] holds. */
    private fun awaitFrames(activity: GrokActivity, condition: () -> Boolean) {
        // A 30-second wall-clock deadline; on timeout, check throws with the screen's texts in the
        // message.
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "condition not met in time: ${AppScreen.texts(activity)}" }
            // Each round unsticks Compose's dispatchers, advances the main looper by 16 ms (about
            // one frame), lays out every Compose root, and sleeps 10 ms so other threads get time.
            AppScreen.unstickComposeDispatchers()
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16))
            roots(activity.window.decorView).forEach { it.measureAndLayoutForTest() }
            Thread.sleep(10)
        }
    }

    /**
     * Depth-first, parent before children; returns the first node that matches, or null when none
     * does.
     */
    private fun find(node: SemanticsNode, test: (SemanticsNode) -> Boolean): SemanticsNode? =
        if (test(node)) node else node.children.firstNotNullOfOrNull { find(it, test) }

    /** Clicks the clickable node on screen whose (merged) texts hold [text]. */
    private fun click(activity: GrokActivity, text: String) {
        // rootSemanticsNode is the merged tree, so a button's child label shows in the clickable
        // node's own Text values.
        fun find(node: SemanticsNode): SemanticsNode? {
            val texts = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map(AnnotatedString::text)
            if (text in texts && node.config.getOrNull(SemanticsActions.OnClick) != null) return node
            return node.children.firstNotNullOfOrNull(::find)
        }
        // firstNotNullOf throws when no root holds a match, so a label that is not on screen fails
        // the test here.
        val node = roots(activity.window.decorView).firstNotNullOf { find(it.semanticsOwner.rootSemanticsNode) }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        AppGraph.waitFor { true }
    }

    /**
     * Collects every Compose root under a view by a depth-first walk over the view tree.
     */
    private fun roots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }
}
