/*
 * Backs many one-argument Compose callbacks with one shared state. Most kinds store the argument,
 * or a value derived from it, in the state, while others read the state to build UI or call a
 * function kept there. Each kind fixes the type the state must hold, so pairing a kind with the
 * wrong state or argument fails with ClassCastException. Storing kinds return Unit, while kinds
 * 12, 14, 15, 19 and the fallback return a computed value.
 */
package app.compose

import android.view.View
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.toSize
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import app.channel.ImageLoadResult
import app.otp.ui.LayoutInfo
import app.paywall.ComposableSingletons
import app.paywall.PaywallState
import io.intercom.android.sdk.m5.home.ui.header.e
import io.intercom.android.sdk.m5.home.ui.header.g
import measure.Measurement
import model.ImageRef

/**
 * One-argument callbacks that mostly store their argument in [state]; [kind] selects the behaviour.
 */
class StateSetter(
    val state: MutableState<*>,
    val kind: Int,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        val state = this.state as MutableState<Any?>
        when (kind) {
            0 -> {
                val imageResult = arg as ImageLoadResult
                // The cache key is null when the request has none, which sets the state to null.
                state.value = imageResult.request.cacheKey?.key
                return Unit
            }
            1 -> {
                state.value = arg as TextLayoutResult
                return Unit
            }
            2 -> {
                val coordinates = arg as LayoutCoordinates
                // Stores only the size, converted from integer pixels to a float Size.
                state.value = coordinates.size.toSize()
                return Unit
            }
            3 -> {
                val imageResult = arg as ImageLoadResult
                // Same as kind 0.
                state.value = imageResult.request.cacheKey?.key
                return Unit
            }
            4 -> {
                state.value = arg as View
                return Unit
            }
            // Here the state holds a callback rather than data, and the offset goes straight to
            // it.
            5 -> {
                (state.value as (Offset) -> Any?)(arg as Offset)
                return Unit
            }
            6 -> {
                val scope = arg as LazyListScope
                // The header is always added. Primary items win when both options are selected,
                // and when neither is selected the list holds only the header.
                scope.item(content = ComposableSingletons.header)
                val primaryOption = (state.value as PaywallState).primaryOption
                if (primaryOption != null && primaryOption.isSelected) {
                    scope.item(content = ComposableSingletons.primaryItem1)
                    scope.item(content = ComposableSingletons.primaryItem2)
                    scope.item(content = ComposableSingletons.primaryItem3)
                    scope.item(content = ComposableSingletons.primaryItem4)
                    scope.item(content = ComposableSingletons.primaryItem5)
                } else {
                    val secondaryOption = (state.value as PaywallState).secondaryOption
                    if (secondaryOption != null && secondaryOption.isSelected) {
                        scope.item(content = ComposableSingletons.secondaryItem1)
                        scope.item(content = ComposableSingletons.secondaryItem2)
                        scope.item(content = ComposableSingletons.secondaryItem3)
                        scope.item(content = ComposableSingletons.secondaryItem4)
                        scope.item(content = ComposableSingletons.secondaryItem5)
                        scope.item(content = ComposableSingletons.secondaryItem6)
                    }
                }
                return Unit
            }
            7 -> {
                state.value = arg as LayoutCoordinates
                return Unit
            }
            8 -> {
                state.value = arg as LayoutCoordinates
                return Unit
            }
            9 -> {
                state.value = arg as Measurement
                return Unit
            }
            10 -> {
                val receiver = arg as SemanticsPropertyReceiver
                // The property is set only for non-blank text, so a blank state leaves it unset.
                // The state must hold a String, because it is cast to CharSequence and then to
                // String.
                if (!(state.value as CharSequence).isBlank()) {
                    val value = state.value as String
                    receiver[Y3.w_2.K] = value
                }
                return Unit
            }
            11 -> {
                state.value = arg as LayoutCoordinates
                return Unit
            }
            12 -> {
                // A true state pairs a fade in with a fade out, and false gives no enter or exit
                // animation.
                return if (!(state.value as Boolean)) {
                    EnterTransition.None togetherWith ExitTransition.None
                } else {
                    fadeIn() togetherWith fadeOut()
                }
            }
            13 -> {
                state.value = arg as String
                return Unit
            }
            14 -> {
                return g(state, arg as Boolean)
            }
            15 -> {
                return e(state, arg as Boolean)
            }
            16 -> {
                state.value = arg as Dp
                return Unit
            }
            17 -> {
                val coordinates = arg as LayoutCoordinates
                val parent = coordinates.parentLayoutCoordinates
                if (parent != null) {
                    // Holds the child's bounds in the parent's space, clipped to the parent,
                    // together with the parent's full rectangle at the origin. A node without a
                    // parent leaves the state unchanged.
                    val bounds = parent.localBoundingBoxOf(coordinates, true)
                    val parentBounds = Rect(Offset.Zero, parent.size.toSize())
                    state.value = LayoutInfo(bounds, parentBounds)
                }
                return Unit
            }
            18 -> {
                state.value = arg as ImageRef
                return Unit
            }
            19 -> {
                // The stored function runs on resume. The pause handler is empty, and its result
                // is returned because the effect scope requires one.
                val scope = arg as LifecycleResumePauseEffectScope
                (state.value as () -> Any?)()
                return scope.onPauseOrDispose { }
            }
            20 -> {
                state.value = arg as String
                return Unit
            }
            21 -> {
                state.value = arg as Boolean
                return Unit
            }
            22 -> {
                state.value = arg as String
                return Unit
            }
            23 -> {
                state.value = arg as String
                return Unit
            }
            else -> {
                // In the fallback the state holds a float transform, and its result is returned
                // rather than stored.
                return (state.value as (Float) -> Float)(arg as Float)
            }
        }
    }
}
