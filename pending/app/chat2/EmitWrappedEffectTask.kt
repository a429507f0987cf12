package app.chat2

import kotlinx.coroutines.CoroutineScope

/** Emits a [WrappedEffect] of [EffectTarget] into the component's effect stream. */
class EmitWrappedEffectTask(@JvmField val component: ConversationsComponent) : suspend (CoroutineScope) -> Unit {
    /**
     * Emits one WrappedEffect holding EffectTarget on each call.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        component.effects().h(WrappedEffect(EffectTarget))
    }
}
