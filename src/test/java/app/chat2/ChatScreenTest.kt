/*
 * Launches the full app screen under Robolectric with native graphics and drives the chat through
 * Compose semantics nodes. It finds nodes by test tag, text or action across the compose roots and
 * invokes their semantic actions instead of sending touches. awaitFrames is the single waiting
 * loop: it advances the main looper one frame at a time and forces measure and layout, so lazy
 * items and animations progress between checks. Tests that seed the ChatController's state
 * directly first clear the active conversation and reset the controller, because the graph's
 * controller persists across tests. A BackendStandIn runs for each test and is closed afterwards.
 */
package app.chat2

import ai.x.grok.AppScreen
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.content.ClipboardManager
import ai.x.grok.R
import androidx.compose.ui.semantics.SemanticsProperties.TestTag
import app.chat3.AgentMessage
import app.chat3.ChatController
import app.chat3.ChatUiItem
import app.chat3.ChatUiState
import app.chat3.ImageExpected
import app.chat3.StateHolder
import app.chat3.UserMessage
import app.di.AppGraph
import grok_api_v2.Task
import grok_api_v2.TaskWithSchedule
import kotlinx.collections.immutable.persistentListOf
import tasks.NavStateHolder
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import android.app.Activity
import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.backend.BackendStandIn

/** The chat screen from the start: its input bar and its message list, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatScreenTest {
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

    @Test
    fun aPromptSentFromTheInputBarShowsTheTurnAndItsReplyInTheList() {
        val activity = AppScreen.launch()
        // Only the activity's own window is searched here; the later tests use windowRoots so that
        // sheets are reached too.
        val roots = { roots(activity.window.decorView).map { it.semanticsOwner.rootSemanticsNode } }
        // Searches each root in turn and returns the first matching node, or null.
        val node = { test: (SemanticsNode) -> Boolean -> roots().firstNotNullOfOrNull { find(it, test) } }
        // A lambda, so each call searches the current tree instead of keeping a node from an
        // earlier composition.
        val send = { node { it.config.getOrNull(SemanticsProperties.TestTag) == "input_send_button" }!! }
        // An empty prompt leaves the send button disabled.
        assertEquals(true, send().config.contains(SemanticsProperties.Disabled))

        // The text field is the first node that accepts SetText.
        val field = node { it.config.getOrNull(SemanticsActions.SetText) != null }!!
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("hello first commit"))
        // Send is enabled only after the typed text recomposes the bar, hence the wait.
        awaitFrames(activity) { !send().config.contains(SemanticsProperties.Disabled) }
        send().config[SemanticsActions.OnClick].action!!.invoke()

        // The turn's prompt (its bubble) and the stand-in's reply (the prompt's words) in the list.
        awaitFrames(activity) { node { it.config.getOrNull(SemanticsProperties.TestTag) == "chat_reply" && "hello first commit" in texts(it) } != null }
        assertEquals(2, AppScreen.texts(activity).count { it == "hello first commit" })
        // The composer was cleared.
        assertEquals("", node { it.config.getOrNull(SemanticsActions.SetText) != null }!!.config.getOrNull(SemanticsProperties.EditableText)?.text)

        // The turn's Copy goes through the chat's router to the clipboard.
        node { it.config.getOrNull(TestTag) == "chat_prompt_copy" }!!.config[SemanticsActions.OnClick].action!!.invoke()
        // Robolectric's clipboard keeps the copied clip, so its first item can be read back.
        val clipboard = activity.getSystemService(ClipboardManager::class.java)!!
        assertEquals("hello first commit", clipboard.primaryClip?.getItemAt(0)?.text?.toString())

        // The reply's Regenerate goes through the router to the backend, whose new reply answers the turn again.
        val chat = AppGraph.component.chatScreenComponentFactory.dependencies.chatController.value as ChatController
        // Read from the controller, because the response id is not shown on screen.
        val reply = { chat.uiState.value.messages.last().agentMessage?.modelResponse?.response_id }
        val regenerate = { node { it.config.getOrNull(TestTag) == "chat_reply_regenerate" } }
        // Both the finished reply and its regenerate button must exist before the first id is
        // taken.
        awaitFrames(activity) { reply() != null && regenerate() != null }
        val first = reply()
        regenerate()!!.config[SemanticsActions.OnClick].action!!.invoke()
        // A different id means the regenerated reply has arrived.
        awaitFrames(activity) { reply().let { it != null && it != first } }
        // It shows the turn's words again, under the same one turn, and no longer thinks.
        awaitFrames(activity) { node { it.config.getOrNull(TestTag) == "chat_reply" && "hello first commit" in texts(it) } != null }
        assertEquals(2, AppScreen.texts(activity).count { it == "hello first commit" })
        // The thinking label is gone once the new reply is complete.
        assertEquals(false, activity.getString(R.string.thinking) in AppScreen.texts(activity))
    }

    @Test
    fun aTasksRowInTheChatOpensItsSheetInTheRoutersOverlay() {
        standIn.rpcs.shell.tasks["task-1"] = TaskWithSchedule(task = Task(task_id = "task-1", name = "Morning news", is_active = true))
        // No conversation left open by an earlier test, whose reload would replace the turn below.
        (AppGraph.component.activeConversationState.get() as StateHolder).primary.value = null
        val chat = AppGraph.component.chatScreenComponentFactory.dependencies.chatController.value as ChatController
        chat.reset()
        val activity = AppScreen.launch()
        val turn = ChatUiItem("turn", UserMessage(message = "news"), AgentMessage(message = "ok"), task = NavStateHolder("task-1", "Morning news"))
        // The turn goes straight into the controller's state, carrying the task reference that
        // makes the task row appear.
        chat._uiState.value = ChatUiState(messages = persistentListOf(turn))
        // Searches every window, since the task sheet opens in a window of its own.
        val node = { test: (SemanticsNode) -> Boolean -> windowRoots().firstNotNullOfOrNull { find(it.semanticsOwner.rootSemanticsNode, test) } }
        awaitFrames(activity) { node { it.config.getOrNull(TestTag) == "chat_task" } != null }
        node { it.config.getOrNull(TestTag) == "chat_task" }!!.config[SemanticsActions.OnClick].action!!.invoke()

        // The sheet, a window of its own over the chat, shows the task's status and its pause.
        val pause = activity.getString(R.string.task_pause)
        // The pause label shows that the sheet opened with the active task.
        awaitFrames(activity) { node { pause in texts(it) } != null }
    }

    @Test
    fun aReplysThumbsDownOffersTheCategoriesAndAPickIsItsFeedback() {
        (AppGraph.component.activeConversationState.get() as StateHolder).primary.value = null
        val chat = AppGraph.component.chatScreenComponentFactory.dependencies.chatController.value as ChatController
        chat.reset()
        val activity = AppScreen.launch()
        // The reply has an id, which the feedback is attached to.
        chat._uiState.value = ChatUiState(messages = persistentListOf(ChatUiItem("turn", UserMessage(message = "a cat"), AgentMessage(id = "reply-1", message = "ok"))))
        val node = { test: (SemanticsNode) -> Boolean -> windowRoots().firstNotNullOfOrNull { find(it.semanticsOwner.rootSemanticsNode, test) } }
        val tagged = { tag: String -> node { it.config.getOrNull(TestTag) == tag } }
        // Waits until the reply's row with the thumbs down is composed.
        awaitFrames(activity) { tagged("chat_reply_thumbs_down") != null }
        tagged("chat_reply_thumbs_down")!!.config[SemanticsActions.OnClick].action!!.invoke()

        // The categories open in the row; a pick goes through the router to the reply.
        val label = activity.getString(R.string.chat_feedback_image_expected)
        // Requiring OnClick picks the clickable category rather than some other node that carries
        // the same label.
        awaitFrames(activity) { node { label in texts(it) && it.config.contains(SemanticsActions.OnClick) } != null }
        node { label in texts(it) && it.config.contains(SemanticsActions.OnClick) }!!.config[SemanticsActions.OnClick].action!!.invoke()
        // The pick is stored as the reply's feedback in the controller's state.
        awaitFrames(activity) { chat.uiState.value.messages.last().agentMessage?.feedback == ImageExpected.INSTANCE }
        // Negative feedback given, the thumbs up is gone.
        awaitFrames(activity) { tagged("chat_reply_thumbs_up") == null }
    }

    /** The compose roots of every window (a sheet is a window of its own). */
    private fun windowRoots(): List<ViewRootForTest> {
        // Reads WindowManagerGlobal's private list of every window's root view by reflection,
        // since no public call lists them.
        val views = WindowManagerGlobal::class.java.getDeclaredField("mViews").apply { isAccessible = true }.get(WindowManagerGlobal.getInstance()) as List<*>
        // Keeps only the views and collects the compose roots inside each one.
        return views.filterIsInstance<View>().flatMap { roots(it) }
    }

    /**
     * Lets the main looper's clock run on in frames (the list's animations wait for them), measuring
     * the compose roots as a drawn frame would (the lazy list composes its items while it measures),
     * until [condition] holds (20 s at most).
     */
    private fun awaitFrames(activity: Activity, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "condition not met in time" }
            AppScreen.unstickComposeDispatchers()
            // Sixteen milliseconds is about one frame at 60 Hz.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            // Forces measure and layout on every window's roots, so the lazy list composes its
            // items.
            windowRoots().forEach { it.measureAndLayoutForTest() }
            Thread.sleep(10)
        }
    }

    /**
     * Text is a list of annotated strings; when it is absent the result is an empty list.
     */
    private fun texts(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map(AnnotatedString::text)

    /**
     * Pre-order depth-first: a node is tested before its children, and the first match wins.
     */
    private fun find(node: SemanticsNode, test: (SemanticsNode) -> Boolean): SemanticsNode? =
        if (test(node)) node else node.children.firstNotNullOfOrNull { find(it, test) }

    /**
     * Walks the view tree, stopping at each compose root and returning nothing for leaf views that
     * are not roots.
     */
    private fun roots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }
}
