package app.personality

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.tween
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

// Staggered preload animation: A→B→C→D→random→...
// Each ring in turn waits dotDelay * animStep ms, then animates to the current value of the
// next ring over animStep * 10 ms; the last ring animates to a random value from randomTargets.
private suspend fun <V : AnimationVector> CoroutineScope.staggeredPreload(
    ringA: Animatable<x3.A_2, V>, ringB: Animatable<x3.A_2, V>, ringC: Animatable<x3.A_2, V>, ringD: Animatable<x3.A_2, V>, randomTargets: List<x3.A_2>, animStep: Int, dotDelay: State<Float>
) {
    while (isActive) {
        val rings = listOf(ringA, ringB, ringC, ringD)
        // An empty randomTargets makes random() throw.
        rings.forEachIndexed { i, ring ->
            val target = if (i < rings.lastIndex) rings[i + 1].value else randomTargets.random()
            // Read each pass, so dotDelay changes apply live; e.g. 0.5 * 100 gives a 50 ms wait
            // before a 1000 ms tween.
            delay((dotDelay.value * animStep).toLong())
            // Launched without awaiting, so rings animate concurrently; a new animateTo on a
            // still-moving ring replaces its running animation.
            launch {
                ring.animateTo(
                    target,
                    tween(animStep * 10, easing = app.animation.F_2.a)
                )
            }
        }
    }
}
