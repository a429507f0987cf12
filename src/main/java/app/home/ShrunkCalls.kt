package app.home

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import composables.ComposableBlock

// The library calls that the sign-in screen's decompiled lambdas make under the shrinker's names
// (NAMES.md: B2.A_2.b, androidx.compose.foundation.lazy.a_2.a, ya.b_2.c, layout.c_2.m/o, z2.r_2.b),
// in the order the lambdas pass their arguments, and the composer they carry by hand.

/** Composes [content] with [composer]: the lambdas are called with their composer as an argument. */
fun withComposer(composer: Composer, content: @Composable () -> Unit) {
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit).invoke(composer, 1)
}

/**
 * Composes [content], a composable lambda of one parameter ([p1], then the composer), through
 * Compose's own lambda where it is one: Kotlin's checked cast to a function type refuses it.
 */
@Suppress("UNCHECKED_CAST")
private fun invoke1(content: Any, p1: Any?, composer: Composer) {
    when (content) {
        is ComposableBlock -> content.lambda.invoke(p1, composer, 0)
        is ComposableLambda -> content.invoke(p1, composer, 0)
        else -> (content as Function3<Any?, Composer, Int, Any?>).invoke(p1, composer, 0)
    }
}

/** `item(key) { content }` of a lazy list; [content] is a composable item lambda. */
fun lazyItem(scope: LazyListScope, key: Any?, content: Any, defaults: Int) {
    scope.item(key) { invoke1(content, this, currentComposer) }
}

/** [modifier] animated as an item of [scope] (placement and fading). */
fun animateItem(scope: LazyItemScope, modifier: Modifier): Modifier = with(scope) { modifier.animateItem() }

/** `padding(horizontal, vertical)` in dp. */
fun paddingHV(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
    modifier.padding(horizontal.dp, vertical.dp)

/** `padding(start, top, end, bottom)` in dp. */
fun paddingEdges(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
    modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

/** A row's `AnimatedVisibility(visible) { content }` with the default fade and expand. */
fun animatedVisibility(
    scope: RowScope,
    visible: Boolean,
    modifier: Modifier?,
    enter: Any?,
    exit: Any?,
    label: String?,
    content: Any,
    composer: Composer,
    changed: Int,
) = withComposer(composer) {
    with(scope) { AnimatedVisibility(visible, modifier ?: Modifier) { invoke1(content, this, currentComposer) } }
}

/** A box child placed at the box's [alignment] within [width] x [height]. */
fun placeInBox(
    scope: Placeable.PlacementScope,
    placeable: Placeable,
    measurable: Measurable,
    layoutDirection: LayoutDirection,
    width: Int,
    height: Int,
    alignment: Alignment,
) = with(scope) {
    placeable.place(alignment.align(IntSize(placeable.width, placeable.height), IntSize(width, height), layoutDirection))
}

/** The provider rows' icons: one solid shape each (art the build lacks). */
object SignInIcons {
    private fun shape(name: String, color: Color, points: List<Pair<Float, Float>>) =
        ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f).path(fill = SolidColor(color)) {
            moveTo(points[0].first, points[0].second)
            points.drop(1).forEach { (x, y) -> lineTo(x, y) }
            close()
        }.build()

    /** Google: a blue square. */
    val google = shape("google", Color(0xFF1A73E8), listOf(3f to 3f, 21f to 3f, 21f to 21f, 3f to 21f))

    /** E-mail: an orange diamond. */
    val email = shape("email", Color(0xFFE8710A), listOf(12f to 2f, 22f to 12f, 12f to 22f, 2f to 12f))

    /** X: a dark triangle. */
    val x = shape("x", Color(0xFF202124), listOf(12f to 3f, 22f to 21f, 2f to 21f))
}
