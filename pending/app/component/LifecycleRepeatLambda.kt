package app.component

import app.ui.util.whenStarted
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

class LifecycleRepeatLambda(
    private val owner: CustomizeViewModel,
    private val scopeArgs: CoroutineContext,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The passed scope is unused; the refresh is tied to owner.duplex.lifecycle.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        whenStarted(owner.duplex.lifecycle, scopeArgs) { owner.refreshState() }
    }
}
