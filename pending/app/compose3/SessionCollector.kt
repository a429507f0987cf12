/*
 * Animates the owner's packed offset to its current value shifted by duration, then clears the
 * owner's flag. Each frame goes through SwitchLambda mode 0, which applies the animated offset to
 * the owner. A cancellation during the animation returns early and leaves the flag set.
 */
package app.compose3

import app.animation.AnimationSpecPair
import app.animation.VectorizedBase
import app.ui.offset.PackedOffset
import java.util.concurrent.CancellationException
import app.animation.d_2

/**
 * Animates the owner's offset by [duration], then clears the owner's flag.
 */
class SessionCollector(
    private val owner: CitationClickedEvent,
    private val state: VectorizedBase,
    private val duration: Long,
) {
    public suspend fun collect() {
        val animatable = owner.o
        try {
            var typedState = state
            // When e() is true, any state that is not an AnimationSpecPair is replaced with
            // ItemCopyEvent.a.
            if (animatable.e()) {
                if (typedState !is AnimationSpecPair) {
                    typedState = ItemCopyEvent.a
                }
            }
            // When e() is false, the animatable is first set to PackedOffset(duration) and owner.c
            // is invoked before animating.
            if (!animatable.e()) {
                animatable.f(PackedOffset(duration))
                owner.c.invoke()
            }
            // The target comes from PackedOffset.c applied to the current packed value and
            // duration.
            val animValue = (animatable.d() as PackedOffset).a
            val e = owner
            d_2.c(
                e.o,
                PackedOffset(PackedOffset.c(animValue, duration)),
                typedState,
                SwitchLambda(e, PackedOffset.c(animValue, duration), 0),
            )
        } catch (e: CancellationException) {
            // Animation was cancelled
            return
        }
        // Runs only after the animation completes without cancellation, and clears both
        // owner.g(false) and the g field.
        try {
            owner.g(false)
            owner.g = false
        } catch (e: CancellationException) {
            // Animation was cancelled
        }
    }
}
