/*
 * Runs one save of a PermissionComponent's state. It rejects a blank prompt and marks the state as
 * saving unless a save is already running. It can ask for the notification permission, saves
 * through the repository, then clears the saving flag and reports the outcome through the store or
 * the effects channel.
 */
package R0

import permissions.Permission
import taskresult.ImageFailure
import taskresult.ImageSuccess

internal class StateSaveJob(
    private val owner: PermissionComponent,
) {
    suspend fun run() {
        val execState = owner._state.value

        // Validate prompt before starting the save
        val validationError =
            if (execState.prompt.isBlank()) {
                SaveError.PROMPT_EMPTY
            } else {
                null
            }
        if (validationError != null) {
            owner.effects.send(validationError)
            return
        }

        val s = owner._state
        var acquired: AgentMessage
        // The compare-and-set loop sets isSaving atomically; acquired holds the value from before
        // the flag was set, which the guard below inspects.
        do {
            acquired = s.value
        } while (!s.compareAndSet(acquired, acquired.copy(isSaving = true)))

        // Single-flight guard: a save already in progress prevents a second one
        if (acquired.isSaving) return

        if (acquired.executionContext.notificationsEnabled) {
            owner.permissionHandler.request(listOf(Permission.POST_NOTIFICATIONS), null)
        }

        val result =
            try {
                owner.repository.save(
                    acquired.taskId,
                    acquired.prompt,
                    acquired.backendHost,
                    acquired.executionContext,
                )
            } finally {
                // Runs even when save throws, so the flag does not stay set after a failed call.
                val s2 = owner._state
                while (true) {
                    val cur = s2.value
                    if (s2.compareAndSet(cur, cur.copy(isSaving = false))) break
                }
            }

        when (result) {
            is ImageSuccess -> owner.store.onSaved()
            is ImageFailure -> {
                owner.effects.send(
                    SaveError.SAVE_FAILED,
                )
            }
        }
    }
}
