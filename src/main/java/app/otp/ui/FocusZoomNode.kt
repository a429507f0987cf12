/*
 * Zooms and shifts its content while it holds focus. onGloballyPositioned records the content's
 * bounds in its parent, and the parent's size, into layoutInfo. On gaining focus, onFocusEvent
 * first tweens the scale to minScale. It then computes a scale that fits the padded parent and a
 * shift that keeps the content inside, and springs three animatables to those values. On losing
 * focus it tweens them back to rest. draw applies the animatables as a translation and a scale,
 * and job makes sure only one focus animation runs at a time.
 */
package app.otp.ui

import Ac.NodeFlowCollector
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusEventModifierNode
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.GlobalPositionAwareModifierNode
import androidx.compose.ui.unit.toSize
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class FocusZoomNode(
    var minScale: Float,
    var maxScale: Float,
    var isFocused: MutableState<Boolean>,
    var padding: Float,
    var layoutInfo: MutableState<LayoutInfo?>,
    var onZoomChanged: (Float, Float) -> Unit
) : Modifier.Node(), FocusEventModifierNode, DrawModifierNode, GlobalPositionAwareModifierNode {
    /**
     * Holds the running focus-in or focus-out animation, so that each focus change cancels it
     * before launching the next one.
     */
    var job: Job? = null
    var scaleAnimatable: Animatable<Float, AnimationVector1D> = Animatable(1.0f)
    var offsetXAnimatable: Animatable<Float, AnimationVector1D> = Animatable(0.0f)
    var offsetYAnimatable: Animatable<Float, AnimationVector1D> = Animatable(0.0f)
    /**
     * A damping ratio of 0.5 is below 1, so the zoom overshoots and settles.
     */
    val scaleSpring: SpringSpec<Float> = spring(dampingRatio = 0.5f, stiffness = 800.0f)
    /**
     * This 220 ms tween is used for the first step to minScale and for the return to rest.
     */
    val offsetTween: TweenSpec<Float> = tween(durationMillis = 220)

    /**
     * The node gets fresh animatables at rest and isFocused is cleared, so a reused node starts
     * unzoomed.
     */
    override fun onReset() {
        scaleAnimatable = Animatable(1.0f)
        offsetXAnimatable = Animatable(0.0f)
        offsetYAnimatable = Animatable(0.0f)
        isFocused.value = false
    }

    /**
     * Every change of the offset pair is passed to NodeFlowCollector together with this node.
     */
    private fun CoroutineScope.launchLayoutCollector() {
        launch {
            snapshotFlow { Pair(offsetXAnimatable.value, offsetYAnimatable.value) }
                .collect(NodeFlowCollector(17, this@FocusZoomNode))
        }
    }

    override fun onFocusEvent(focusState: FocusState) {
        if (focusState.isFocused) {
            // Only the change from unfocused to focused starts a zoom, so repeated focused events
            // do not restart it.
            if (!isFocused.value) {
                isFocused.value = true
                job?.cancel(null)
                job = coroutineScope.launch {
                    // This call suspends until the tween to minScale ends, and only then is the
                    // target computed from the latest layoutInfo.
                    scaleAnimatable.animateTo(minScale, offsetTween)
                    val maxScale = maxScale
                    val value = layoutInfo.value
                    val scaleAndTranslation: ScaleAndTranslation
                    // With no recorded layout, the content zooms to maxScale with no shift.
                    if (value == null) {
                        scaleAndTranslation = ScaleAndTranslation(maxScale, 0.0f, 0.0f)
                    } else {
                        val maxWindowPadding = padding

                        // parentBounds starts at zero, so max and maxHeight are the parent's width
                        // and height minus padding. For example, a 1000x800 parent with padding 20
                        // gives 980 and 780.
                        val max = value.parentBounds.right - maxWindowPadding
                        val maxHeight = value.parentBounds.bottom - maxWindowPadding
                        val width = value.viewBounds.right - value.viewBounds.left
                        val height = value.viewBounds.bottom - value.viewBounds.top

                        val centerX = value.viewBounds.center.x
                        val centerY = value.viewBounds.center.y

                        // Limit the zoom so the view fits into the padded parent bounds
                        val scale = maxScale.coerceAtMost(
                            Math.min((max - maxWindowPadding) / width, (maxHeight - maxWindowPadding) / height)
                        )

                        val finalWidth = width * scale
                        val finalHeight = height * scale

                        // Shift the zoomed view back inside the padded parent bounds
                        val translateX = if (centerX - finalWidth / 2.0f < maxWindowPadding) {
                            maxWindowPadding - (centerX - finalWidth / 2.0f)
                        } else if (centerX + finalWidth / 2.0f > max) {
                            max - (centerX + finalWidth / 2.0f)
                        } else {
                            0.0f
                        }

                        val translateY = if (centerY - finalHeight / 2.0f < maxWindowPadding) {
                            maxWindowPadding - (centerY - finalHeight / 2.0f)
                        } else if (centerY + finalHeight / 2.0f > maxHeight) {
                            maxHeight - (centerY + finalHeight / 2.0f)
                        } else {
                            0.0f
                        }

                        scaleAndTranslation = ScaleAndTranslation(scale, translateX, translateY)
                    }
                    // The collector starts before the springs, so offset changes are reported
                    // while they run.
                    launchLayoutCollector()
                    // The three springs run in parallel as children of job, so cancelling job
                    // stops all of them.
                    launch { scaleAnimatable.animateTo(scaleAndTranslation.scale, scaleSpring) }
                    launch { offsetXAnimatable.animateTo(scaleAndTranslation.translateX, scaleSpring) }
                    launch { offsetYAnimatable.animateTo(scaleAndTranslation.translateY, scaleSpring) }
                }
            }
        } else if (isFocused.value) {
            job?.cancel(null)
            job = coroutineScope.launch {
                launchLayoutCollector()
                // isFocused is cleared only after all three tweens have finished.
                kotlinx.coroutines.coroutineScope {
                    launch { scaleAnimatable.animateTo(1.0f, offsetTween) }
                    launch { offsetXAnimatable.animateTo(0.0f, offsetTween) }
                    launch { offsetYAnimatable.animateTo(0.0f, offsetTween) }
                }
                isFocused.value = false
            }
        }
    }

    override fun onGloballyPositioned(coordinates: LayoutCoordinates) {
        // Without a parent, layoutInfo keeps its previous value.
        val parent = coordinates.parentLayoutCoordinates ?: return
        // viewBounds is the content's clipped bounding box in the parent's coordinates.
        // parentBounds is the parent's full size placed at the origin.
        layoutInfo.value = LayoutInfo(
            parent.localBoundingBoxOf(coordinates, true),
            Rect(Offset.Zero, parent.size.toSize())
        )
    }

    override fun ContentDrawScope.draw() {
        // The scale pivot defaults to the center of the draw area, so the content grows around its
        // own center and the offsets act as a plain shift.
        withTransform({
            translate(offsetXAnimatable.value, offsetYAnimatable.value)
            scale(scaleAnimatable.value, scaleAnimatable.value)
        }) {
            this@draw.drawContent()
        }
    }
}
