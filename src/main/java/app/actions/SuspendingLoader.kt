/*
 * A suspending callable that, when run in a coroutine, waits on the panel controller's awaitReady
 * for the given lifecycle owner.
 */
package app.actions

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope

class SuspendingLoader(val stateOwner: PanelController, val viewModelStore: LifecycleOwner) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        stateOwner.awaitReady(viewModelStore)
    }
}
