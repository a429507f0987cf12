/*
 * Runs the stored ScopedBlock with the coroutine scope and its fixed BlockInput.
 */
package app.dispatch4

import kotlinx.coroutines.CoroutineScope

class SuspendBlockRunner(
    val action: ScopedBlock,
    val argument: BlockInput,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        action.invoke(scope, argument)
    }
}
