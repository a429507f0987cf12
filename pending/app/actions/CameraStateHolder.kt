/*
 * Keeps one MutableStateFlow whose content depends on kind: an IdleState-started TaskState for
 * kind 1, or a Boolean flag for any other kind. awaitWithTimeout resets the flag and suspends
 * until the value becomes true. setState merges incoming task states by rule rather than
 * overwriting them.
 */
package app.actions

import app.state.FinalState
import app.state.IdleState
import app.state.PendingState
import app.state.PrioritizedState
import app.state.TaskState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.time.Duration.Companion.seconds

class CameraStateHolder(kind: Int) {
    // Kind 1 tracks a TaskState, every other kind tracks a Boolean flag.
    private val state: MutableStateFlow<Any> = when (kind) {
        1 -> MutableStateFlow(IdleState)
        else -> MutableStateFlow(false)
    }

    suspend fun awaitWithTimeout(): Result<Unit> {
        state.value = false
        val timeout = 2.seconds
        val res = withTimeoutOrNull(timeout) {
            state.first { it == true }
            Result.success(Unit)
        }
        // A timeout comes back as a failed Result instead of a thrown exception.
        return res ?: Result.failure(RuntimeException("Time out after $timeout"))
    }

    fun getState(): TaskState = state.value as TaskState

    fun setState(newState: TaskState) {
        state.update { value ->
            when (val current = value as TaskState) {
                is PendingState, IdleState -> newState
                is PrioritizedState -> {
                    // A strictly higher priority wins. With current priority 3, a new state with
                    // priority 3 or 2 leaves the current state in place.
                    if (newState.priority > current.priority) newState else current
                }
                is FinalState -> current
            }
        }
    }
}
