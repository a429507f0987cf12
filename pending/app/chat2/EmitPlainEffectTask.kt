package app.chat2

import kotlinx.coroutines.CoroutineScope

/** Emits [PlainEffect] into the component's effect stream. */
class EmitPlainEffectTask(@JvmField val component: ConversationsComponent) : suspend (CoroutineScope) -> Unit {
    /**
     * Emits PlainEffect once on each call.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        component.effects().h(PlainEffect)
    }
}
