/*
 * Drives a back-swipe transition by turning BackEvent progress into three Animatable values
 * (scale, alpha and offset) that graphicsLayer blocks read while drawing. updateEvent retargets
 * scale and alpha as the gesture moves, then animateEnter and animateExit settle them, each
 * running its pair of animations concurrently through launchAll. The enter modifier reads alpha
 * and offset, and the exit modifier reads scale. Both also read the latest swipe edge from
 * eventState, so Compose re-runs the layer blocks when any of these states change. The Animatables
 * start from the first event's values, so a layer drawn before any update already matches the
 * gesture.
 */
package app.swipe

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.util.lerp
import app.back.BackEvent
import app.back.SwipeEdge
import app.overlay.SwipeAnimation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

class PressAnimation(
    initialEvent: BackEvent,
    val enterAction:((progress: Float, edge: SwipeEdge) -> Shape)?,
    val exitAction: ((progress: Float, edge: SwipeEdge) -> Shape)?,
) : SwipeAnimation {
    override fun getEnterModifier(): Modifier {
        // Without exitAction, the shape comes from the layout corners, with 1 - offset passed as
        // progress: offset 0 passes 1 and offset 1 passes 0.
        return if (exitAction == null) {
            Modifier.withLayoutCorners { corners ->
                graphicsLayer {
                    drawWithCorners { progressState, _ ->
                        toRoundedCornerShape(corners, 1f - progressState)
                    }
                }
            }
        } else Modifier.graphicsLayer {
            drawWithCorners(exitAction)
        }
    }

    override suspend fun updateEvent(event: BackEvent) {
        eventState.value = event.edge
        return launchAll(
            {
                // Below 5% progress, scale follows progress directly, and from 5% on it targets 1.
                // For example, 0.03 targets 0.03 and 0.2 targets 1.
                scaleAnimatable.animateTo(
                    targetValue = when {
                        event.progress < 0.05f -> event.progress
                        else -> 1f
                    }
                )
            },
            {
                // Alpha stays 0 below 5% progress, then maps 0.05..1 onto 0.4..1. For example,
                // progress 0.525 gives 0.475 / 0.95 = 0.5, and lerp turns that into 0.7.
                alphaAnimatable.animateTo(
                    targetValue = when {
                        event.progress < 0.05f -> 0f
                        else -> lerp(0.4f, 1f, (event.progress - 0.05f) / 0.95f)
                    }
                )
            }
        )
    }

    /**
     * These initial values repeat the targets from updateEvent, so the first frame matches the
     * initial event without animating.
     */
    val scaleAnimatable = Animatable(
        initialValue = when {
            initialEvent.progress < 0.05f -> initialEvent.progress
            else -> 1f
        }
    )

    private val scaleState = derivedStateOf {
        scaleAnimatable.value
    }
    val alphaAnimatable = Animatable(
        initialValue = when {
            initialEvent.progress < 0.05f -> 0f
            else -> lerp(0.4f, 1f, (initialEvent.progress - 0.05f) / 0.95f)
        }
    )

    private val alphaState = derivedStateOf {
        alphaAnimatable.value
    }
    val offsetAnimatable: Animatable<Float, AnimationVector1D>

    init {
        offsetAnimatable = Animatable(initialValue = 0f)
    }

    val offsetState = derivedStateOf {
        offsetAnimatable.value
    }

    private val eventState = mutableStateOf(initialEvent.edge)
    private val scale get() = scaleState.value

    override suspend fun animateEnter() {
        return launchAll(
            {
                scaleAnimatable.animateTo(1f)
            },
            {
                offsetAnimatable.animateTo(1f)
            }
        )
    }

    override suspend fun animateExit() {
        return launchAll(
            {
                scaleAnimatable.animateTo(0f)
            },
            {
                alphaAnimatable.animateTo(0f)
            }
        )
    }


    override fun getExitModifier(): Modifier {

        return if (enterAction == null) {
            Modifier.withLayoutCorners { corners ->
                graphicsLayer {
                    drawScaled { progress, _ ->
                        toRoundedCornerShape(corners, progress)
                    }
                }
            }
        } else Modifier.graphicsLayer {
            drawScaled(enterAction)
        }

    }


    private fun GraphicsLayerScope.drawWithCorners(
        cornerRadii: (progress: Float, edge: SwipeEdge) -> Shape
    ) {
        // At offset 0, alpha and scale follow the gesture: alpha 0 gives scale 0.95 and alpha 1
        // gives 0.9. Offset 1 forces both to 1.
        alpha = lerp(alphaState.value, 1f, offsetState.value)
        scaleX = lerp(
            lerp(
                0.95f,
                0.9f,
                alphaState.value
            ), 1f, offsetState.value
        )
        scaleY = scaleX
        // This uses the alpha set just above, so a fully transparent layer sits 15% of its width
        // to the left and an opaque one sits at 0.
        translationX =
            lerp(-size.width * 0.15f, 0f, alpha)
        shape = cornerRadii(offsetState.value, eventState.value)
        clip = true
    }

    private fun GraphicsLayerScope.drawScaled(
        cornerRadii: (progress: Float, edge: SwipeEdge) -> Shape
    ) {
        // Scale 0 leaves the layer fully visible and in place. Scale 1 fades it out, shrinks it to
        // 0.9 and shifts it left by half its width.
        alpha = 1f - scale
        scaleX = 1f - scale * 0.1f
        scaleY = scaleX
        translationX = scale * -size.width * 0.5f
        shape = cornerRadii(scale, eventState.value)
        clip = true

    }

    private companion object {
        // Runs all animations concurrently and waits until every one has finished.
        suspend fun launchAll(vararg functions: suspend CoroutineScope.() -> Unit) {
            return coroutineScope {
                functions.map {
                    launch(block = it)
                }.joinAll()
            }
        }
    }
}
