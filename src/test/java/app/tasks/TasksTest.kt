package app.tasks

import R0.PermissionComponent
import R0.SaveError
import R0.create
import R0.onSaveClick
import android.Manifest
import app.di.AppGraph
import app.navigation.NavStateHolder
import callbacks.EditorCallbacks
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.instancekeeper.InstanceKeeperDispatcher
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.destroy
import com.arkivanov.essenty.lifecycle.resume
import com.arkivanov.essenty.statekeeper.StateKeeperDispatcher
import grok_api_v2.NotificationUiOption
import grok_api_v2.Task
import grok_api_v2.TaskWithSchedule
import navigation.EditorNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStandIn
import taskmodel.TokenRefreshPlugin

/** The task editor's save and a task's sheet, as the app-wide graph makes them, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class TasksTest {
    private lateinit var standIn: BackendStandIn
    /**
     * One lifecycle is shared by every component a test builds, except the sheet that test
     * destroys on its own.
     */
    private val lifecycle = LifecycleRegistry()

    @Before
    fun start() {
        standIn = BackendStandIn().start().pointAppHere()
    }

    @After
    fun stop() {
        // Destroying the lifecycle first ends the components tied to it before their server goes
        // away.
        lifecycle.destroy()
        standIn.close()
        System.clearProperty("backend.grpc")
        System.clearProperty("backend.http")
    }

    /**
     * The navigator overrides nothing, and onSaved is wrapped as the editor's callbacks.
     */
    private fun editor(source: TokenRefreshPlugin, keeper: StateKeeperDispatcher? = null, onSaved: () -> Unit) =
        AppGraph.component.taskEditorFactory.create(DefaultComponentContext(lifecycle, keeper), source, EditorCallbacks(onSaved), object : EditorNavigator {})

    @Test
    fun anEditorSaveCreatesATaskWhoseSheetShowsAndPausesIt() {
        // The permission is granted so a save with notifications enabled goes through; the stored
        // task's notification method is push.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        var saved = false
        val editor = editor(TokenRefreshPlugin(prompt = "Summarize the morning news", timeOfDay = "07:30", notificationsEnabled = true)) { saved = true }
        // The lifecycle is resumed after the editor is built and before the save is clicked.
        lifecycle.resume()
        editor.onSaveClick()
        AppGraph.waitFor { saved }
        val task = standIn.rpcs.shell.tasks.values.single().task!!
        assertEquals(listOf("Summarize the morning news", NotificationUiOption.NOTIFICATION_UI_OPTION_PUSH, true), listOf(task.prompt, task.notification_method, task.is_active))

        val sheet = AppGraph.component.taskComponentFactory.create(DefaultComponentContext(lifecycle), NavStateHolder(task.task_id, task.name))
        // canLoadMore turning false marks the point where the first page has arrived.
        AppGraph.waitFor { !sheet.derivedState.value.canLoadMore }
        // The sheet shows the stored name, which equals the prompt, along with an empty list.
        assertEquals(State(NavStateHolder(task.task_id, "Summarize the morning news"), emptyList(), false), sheet.derivedState.value)
        sheet.onPauseClick()
        AppGraph.waitFor { standIn.rpcs.shell.tasks.getValue(task.task_id).task!!.is_active == false }
    }

    @Test
    fun aSheetRecreatedWhileItsFirstPageLoadsLoadsItAgain() {
        // The task is seeded so the sheet has a page to load.
        standIn.rpcs.shell.tasks["t-1"] = TaskWithSchedule(Task(task_id = "t-1", name = "Water the plants"), emptyList())
        val kept = InstanceKeeperDispatcher()
        val gone = LifecycleRegistry()
        // This sheet gets its own lifecycle so it can be destroyed while the instance keeper lives
        // on.
        gone.resume()
        AppGraph.component.taskComponentFactory.create(DefaultComponentContext(gone, instanceKeeper = kept), NavStateHolder("t-1", "Water the plants"))
        // A configuration change: the first sheet goes before its page came, the kept state stays.
        gone.destroy()
        // The second sheet shares the kept instances but must still load the page the first sheet
        // never received.
        lifecycle.resume()
        val sheet = AppGraph.component.taskComponentFactory.create(DefaultComponentContext(lifecycle, instanceKeeper = kept), NavStateHolder("t-1", "Water the plants"))
        AppGraph.waitFor { !sheet.derivedState.value.canLoadMore }
    }

    @Test
    fun aBlankPromptOrARefusedSaveIsToldAndCreatesNothing() {
        lifecycle.resume()
        // The two sources are a whitespace-only prompt and a time of day the save cannot accept.
        val errors = listOf(TokenRefreshPlugin(prompt = "  "), TokenRefreshPlugin(prompt = "Water the plants", timeOfDay = "7h")).map { source ->
            val editor = editor(source) { error("saved") } as PermissionComponent
            // onSaved throws if it is called, so any successful save fails the test; the cast
            // gives access to effects and _state.
            editor.onSaveClick()
            var error: SaveError? = null
            // tryReceive polls the effects channel without suspending, and the first error it
            // delivers is kept.
            AppGraph.waitFor { editor.effects.tryReceive().getOrNull()?.also { error = it } != null }
            // The loop waits for the save to settle, so the next source and the final map check
            // see an idle editor.
            AppGraph.waitFor { !editor._state.value.isSaving }
            error
        }
        // The blank prompt is refused before sending, and the bad time ends as a failed save.
        assertEquals(listOf(SaveError.PROMPT_EMPTY, SaveError.SAVE_FAILED), errors)
        assertEquals(emptyMap<String, Any>(), standIn.rpcs.shell.tasks)
    }

    @Test
    fun anEditorRecreatedWhileASaveRanCanSave() {
        val source = TokenRefreshPlugin(prompt = "Water the plants", timeOfDay = "08:00")
        val keeper = StateKeeperDispatcher()
        val first = editor(source, keeper) { error("saved") } as PermissionComponent
        // The state is kept (the screen recreated) while its save runs.
        first._state.value = first._state.value.copy(isSaving = true)
        var saved = false
        // The recreated editor restores that snapshot through a new dispatcher and must still be
        // able to save despite the restored flag.
        val recreated = editor(source, StateKeeperDispatcher(keeper.save())) { saved = true }
        lifecycle.resume()
        recreated.onSaveClick()
        AppGraph.waitFor { saved }
        // Exactly one task with the prompt was stored by the recreated editor.
        assertEquals(listOf("Water the plants"), standIn.rpcs.shell.tasks.values.map { it.task!!.prompt })
    }
}
