/*
 * Turns back-gesture events into a preview that shrinks, shifts and clips the content, then fades
 * it out when the gesture commits. onBackProgress stores the latest edge and offset and animates
 * the fraction toward each event's progress. contentModifier reads these states while composing,
 * so each change redraws the layer. animateOut runs the fraction and the fade together, while
 * resetProgress returns only the fraction to 0.
 */
package app.overlay

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.toSize
import app.back.BackEvent
import app.back.SwipeEdge
import kotlin.math.pow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

internal class AnimatedOverlay(
    private val initialEvent: BackEvent,
    val content: (@Composable () -> Unit)?,
) : ContentTransform {
    /**
     * Starts at 1 and moves only in animateOut, toward 0; its value is the alpha for both the
     * content layer and composedModifier.
     */
    private val scaleAnimatable = Animatable(1f)
    private val contentAlpha by derivedStateOf { scaleAnimatable.value }

    private val fractionAnimatable = Animatable(initialEvent.progress)
    /**
     * Eases progress, e.g. 0.5 becomes about 0.40. A negative progress counts as 0.
     */
    val fraction by derivedStateOf { fractionAnimatable.value.coerceAtLeast(0f).pow(1.33f) }

    private var edge by mutableStateOf(initialEvent.swipeEdge)
    /**
     * Latest vertical offset, compared with the initial offset to find how far the finger has
     * moved.
     */
    private val pos = mutableFloatStateOf(initialEvent.offset)

    @Composable
    fun contentModifier(modifier: Modifier, shape: Shape): Modifier {
        val fraction = fraction
        // Zero until the first onSizeChanged callback, so both translations stay 0 on the first
        // frame.
        var size by remember { mutableStateOf(Size.Zero) }
        // Shrinks by up to a tenth: fraction 1 gives scale 0.9 on both axes.
        val scaleX = 1f - fraction / 10f
        val scaleY = scaleX
        val density = LocalDensity.current
        val width = size.width
        val translationX =
            if (width == 0f) {
                0f
            } else {
                val scaleWidth = width * scaleX
                // With width 1000 and fraction 1, scaleWidth is 900, so LeftMac shifts by 50 minus
                // the padding, Right by the padding minus 50, and Left not at all.
                when (edge) {
                    SwipeEdge.Left -> 0f
                    SwipeEdge.LeftMac -> {
                        val paddingPx = with(density) { 8.toDp().value }
                        (width - scaleWidth) / 2f - fraction * paddingPx
                    }
                    SwipeEdge.Right -> {
                        val paddingPx = with(density) { 8.toDp().value }
                        fraction * paddingPx + (scaleWidth - width) / 2f
                    }
                }
            }
        val height = size.height
        val translationY =
            if (height == 0f) {
                0f
            } else {
                // Height 2000, a move of 200 and fraction 0.5 give factor 1 and yDistanceFraction
                // 0.1, so the shift is 0.1 times (100 minus the padding).
                val yDistance = height / 20f - with(density) { 8.toDp().value }
                val yDistanceFraction = (pos.floatValue - initialEvent.offset) / height
                (fraction * 3f).coerceAtMost(1f) * yDistanceFraction * yDistance
            }
        return modifier
            .onSizeChanged { size = it.toSize() }
            .graphicsLayer(
                scaleX = scaleX,
                scaleY = scaleY,
                alpha = contentAlpha,
                translationX = translationX,
                translationY = translationY,
                shadowElevation = 0f,
                shape = shape,
                clip = true,
                compositingStrategy = CompositingStrategy.Offscreen,
            )
    }

    override fun drawModifier(): Modifier =
        Modifier.drawWithContent { drawContent() }

    /**
     * Edge and offset change at once, then the call suspends until the fraction reaches the
     * event's progress or a later animateTo cancels it.
     */
    override suspend fun onBackProgress(backEvent: BackEvent) {
        edge = backEvent.swipeEdge
        pos.floatValue = backEvent.offset
        fractionAnimatable.animateTo(backEvent.progress)
    }

    override fun composedModifier(): Modifier =
        Modifier.graphicsLayer { alpha = scaleAnimatable.value }

    /**
     * Moves the fraction toward 1 in proportion to its current velocity while animating
     * [scaleAnimatable] to 0 at the same time.
     */
    override suspend fun animateOut() {
        // With start 0.4 and velocity 0.5 the target is 0.7; any velocity of 1 or more gives
        // target 1.
        val velocity = fractionAnimatable.velocity.coerceAtMost(1f) / 1f
        val start = fractionAnimatable.value
        coroutineScope {
            val fractionAnimatorJob =
                launch { fractionAnimatable.animateTo((1f - start) * velocity + start) }
            val popDepthAnimatorJob = launch { scaleAnimatable.animateTo(0f) }
            joinAll(fractionAnimatorJob, popDepthAnimatorJob)
        }
    }

    /**
     * Scale and alpha keep their current values.
     */
    override suspend fun resetProgress() {
        fractionAnimatable.animateTo(0f)
    }
}
