/*
 * Runs one of two one-argument callbacks chosen by selector. The first is a disposable-effect body
 * that installs a PrefetchHandleProvider on a PrefetchState and returns a disposal object. The
 * second is a drag step that resolves a new value and publishes it. The constructor slots hold
 * different captured values per selector, and each branch casts them to its own types.
 */
package app.compose3

import draggable.DragScope
import draggable.DragState
import draggable.DragStates
import draggable.DragTarget
import kotlin.jvm.internal.Ref
import measure.SubcomposeState
import runtime.DisposableEffectScope

class StateChangeHandler(
    val state: Any?,
    val holder: Any?,
    val onChange: Any?,
    val changed: Any?,
    val selector: Int,
) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (selector) {
            0 -> {
                p1 as DisposableEffectScope
                val output = onChange as SubcomposeState?
                val dialogState = changed as PrefetchScheduler?
                val cache = holder as LambdaCache?
                val ctx = PrefetchHandleProvider(cache, output, dialogState)
                // The provider is attached before the disposal object is created, and that object
                // captures the same PrefetchState.
                val receiver = state as PrefetchState
                receiver.handleProvider = ctx
                PrefetchDisposal(1, receiver)
            }
            else -> {
                val record = p1 as DragScope
                val state0 = state as DragState
                DragStates.bind(record, state0.anchor)
                val atomic = record.current
                val newValue = DragState.resolve(state0, atomic.getValue())
                // When the resolved value equals the current one, only the callback runs.
                // Otherwise the anchor and the target are updated first, so the callback sees the
                // new value. The scope is then committed, and the BooleanRef records that a change
                // happened.
                val matched = newValue == atomic.getValue()
                val spanStyles = onChange as Function1<Any?, Any?>?
                if (matched) {
                    spanStyles?.invoke(state0)
                } else {
                    state0.anchor.value.setValue(newValue)
                    (holder as DragTarget).value.setValue(newValue)
                    spanStyles?.invoke(state0)
                    record.commit()
                    (changed as Ref.BooleanRef).element = true
                }
                Unit
            }
        }
    }
}
