/*
 * Holds the editor state, the collaborators and an error channel that StateSaveJob reads and
 * writes while saving. The state flow is restored through the state keeper, and the scope lives
 * with the component's lifecycle.
 */
package R0

import callbacks.EditorCallbacks
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import com.arkivanov.essenty.statekeeper.saveable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import navigation.EditorNavigator
import permissions.PermissionRequester
import taskdata.TaskRepository
import taskmodel.TokenRefreshPlugin
import kotlin.coroutines.CoroutineContext

internal class PermissionComponent(
    componentContext: ComponentContext,
    storeFactory: TokenRefreshPlugin,
    store: EditorCallbacks,
    repository: TaskRepository,
    navigator: EditorNavigator,
    permissionHandler: PermissionRequester,
    scopeArgs: CoroutineContext,
) : FeedbackSheetState,
    ComponentContext by componentContext {
    /**
     * Constructor parameters are re-exposed as public fields so StateSaveJob can reach them
     * through its owner.
     */
    val store: EditorCallbacks = store
    val repository: TaskRepository = repository
    val navigator: EditorNavigator = navigator
    val permissionHandler: PermissionRequester = permissionHandler

    /**
     * The SupervisorJob keeps one failed child coroutine from cancelling the others, and the
     * Essenty coroutineScope is cancelled when the lifecycle is destroyed.
     */
    val scope: CoroutineScope =
        coroutineScope(scopeArgs + SupervisorJob())

    // State survives recreation through the state keeper under the "state" key; a save kept as
    // running ended with the old scope.
    val _state: MutableStateFlow<AgentMessage> by
        saveable(
            serializer = AgentMessage.serializer(),
            state = { it.value },
            key = "state",
        ) { savedState ->
            MutableStateFlow(savedState?.copy(isSaving = false) ?: AgentMessage.from(storeFactory))
        }

    /**
     * Conflated, so send never suspends and an error not yet received is replaced by the newest
     * one.
     */
    val effects: Channel<SaveError> =
        Channel(
            Channel.CONFLATED,
        )
}
