/*
 * Runs as a suspend block that calls repeatOnLifecycle on the owner's duplex lifecycle,
 * re-invoking owner.refreshState() under the supplied coroutine context.
 */
package app.component

import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

class LifecycleRepeatLambda(
    private val owner: CustomizeViewModel,
    private val scopeArgs: CoroutineContext,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.duplex.lifecycle.repeatOnLifecycle(context = scopeArgs) { owner.refreshState() }
    }
}
