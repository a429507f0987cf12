/*
 * Holds the task editor's saved state and its two entry points. The factory extension builds a
 * PermissionComponent from the graph's providers and returns it as a FeedbackSheetState. The save
 * click casts that state back to PermissionComponent and launches a StateSaveJob in its scope.
 */
package R0

import callbacks.EditorCallbacks
import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.launch
import kotlinx.serialization.Serializable
import navigation.EditorNavigator
import taskmodel.TaskOptions
import taskmodel.TokenRefreshPlugin

/** The task editor's component as its host holds it ([PermissionComponent]). */
interface FeedbackSheetState

/**
 * The task editor's state, kept in the state keeper: the task edited (a new one without [taskId]),
 * its prompt, the time of day it runs ([backendHost], ISO text such as 09:00), its options, and
 * whether a save runs.
 */
@Serializable
data class AgentMessage(
    val taskId: String?,
    val prompt: String,
    val backendHost: String,
    val executionContext: TaskOptions,
    val isSaving: Boolean = false,
) {
    /**
     * from copies the opening task's timeOfDay into backendHost and keeps only its
     * notificationsEnabled flag in the options; isSaving starts false.
     */
    companion object {
        /** The editor's first state, from the task it opens with. */
        fun from(source: TokenRefreshPlugin) =
            AgentMessage(source.taskId, source.prompt, source.timeOfDay, TaskOptions(source.notificationsEnabled))
    }
}

/** Why a save did not go through, told on the editor's effects. */
enum class SaveError { PROMPT_EMPTY, SAVE_FAILED }

/** A task editor for [source], its save told to [callbacks]. */
fun PermissionViewModelFactory.create(
    componentContext: ComponentContext,
    source: TokenRefreshPlugin,
    callbacks: EditorCallbacks,
    navigator: EditorNavigator,
): FeedbackSheetState =
    PermissionComponent(componentContext, source, callbacks, repo.get(), navigator, permissionRequester.get(), mainContext.get())

/** The editor's save button: runs [StateSaveJob] on the editor's scope. */
fun FeedbackSheetState.onSaveClick() {
    // The cast holds only for states made by create; any other FeedbackSheetState implementation
    // fails here with a ClassCastException.
    val editor = this as PermissionComponent
    // The save runs asynchronously, so onSaveClick returns before it finishes; cancelling the
    // editor's scope cancels the job.
    editor.scope.launch { StateSaveJob(editor).run() }
}
