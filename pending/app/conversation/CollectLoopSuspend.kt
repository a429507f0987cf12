package app.conversation

import J2.A0_2
import kotlinx.coroutines.CoroutineScope

/**
 * Collects changes of [scope] and hands each one to a [MultiEventCollector]; the session of
 * [viewModel] is always ended when collection stops.
 */
class CollectLoopSuspend(
    val viewModel: A0_2,
    val scope: e3.h0_2<Any?>,
    val state: g4.G_2,
    val flowSource: X2.S0_2,
    val onFinished: g4.o_2,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        try {
            // Case 0 of the collector starts or ends the session for each emitted value.
            e3.z.A(C2.t_2(scope, 2)).collect(MultiEventCollector(viewModel, state, flowSource, onFinished, 0))
        } finally {
            // This also runs on cancellation or an exception, so the session always ends when
            // collection stops.
            I9.g_2.y(viewModel)
        }
    }
}
