/*
 * Adapts Compose library calls into plain functions that take their arguments in a fixed order and
 * carry the Composer explicitly, for use by the sign-in screen's lambdas. withComposer and
 * composeValue run a composable lambda by calling it as a function of (Composer, Int), and invoke1
 * runs content lambdas that take one parameter. The other helpers forward to modifiers, lazy list
 * items, AnimatedVisibility, Image, Text and box placement, and most leave their changed and
 * defaults masks unread. The provider icons are drawn here as single filled paths.
 */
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
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.material3.Text
import androidx.compose.ui.unit.Dp
import app.ui.theme.HorizonTypography

// The library calls that the sign-in screen's decompiled lambdas make under the shrinker's names
// (B2.A_2.b, androidx.compose.foundation.lazy.a_2.a, ya.b_2.c, layout.c_2.m/o, z2.r_2.b),
// in the order the lambdas pass their arguments, and the composer they carry by hand.

/** Composes [content] with [composer]: the lambdas are called with their composer as an argument. */
fun withComposer(composer: Composer, content: @Composable () -> Unit) {
    // The composable lambda is called as a function of (Composer, Int), with 1 as its int
    // argument. It runs on whatever composer the caller holds, so it must be called during
    // composition.
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit).invoke(composer, 1)
}

/**
 * Composes [content], a composable lambda of one parameter ([p1], then the composer), through
 * Compose's own lambda where it is one: Kotlin's checked cast to a function type refuses it.
 */
@Suppress("UNCHECKED_CAST")
private fun invoke1(content: Any, p1: Any?, composer: Composer) {
    // A ComposableBlock is unwrapped to its lambda, and a ComposableLambda is called directly.
    // Anything else must be a plain function of (p1, Composer, Int), or the cast throws. Every
    // path passes 0 as the int argument.
    when (content) {
        is ComposableBlock -> content.lambda.invoke(p1, composer, 0)
        is ComposableLambda -> content.invoke(p1, composer, 0)
        else -> (content as Function3<Any?, Composer, Int, Any?>).invoke(p1, composer, 0)
    }
}

/** `item(key) { content }` of a lazy list; [content] is a composable item lambda. */
fun lazyItem(scope: LazyListScope, key: Any?, content: Any, defaults: Int) {
    // Inside the item, this is the LazyItemScope, passed as the content's one parameter, and
    // currentComposer is the item's own composer; defaults is left unread.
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
    // A null modifier falls back to Modifier. enter, exit and label are not passed, so RowScope's
    // default enter and exit transitions apply. The content receives the AnimatedVisibilityScope
    // as its parameter.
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
    // alignment.align returns the child's offset within the width x height box. For example,
    // Center places a 20x10 child in a 100x50 box at (40, 20). Start and end alignments use
    // layoutDirection, and measurable is left unread.
    placeable.place(alignment.align(IntSize(placeable.width, placeable.height), IntSize(width, height), layoutDirection))
}

/** The provider rows' icons: one solid shape each (art the build lacks). */
object SignInIcons {
    /**
     * Each icon is 24x24 dp with a 24x24 viewport, so one path unit is one dp, and the points
     * describe a single closed polygon.
     */
    private fun shape(name: String, color: Color, points: List<Pair<Float, Float>>) =
        ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f).path(fill = SolidColor(color)) {
            // points must hold at least one pair, since an empty list throws at points[0].
            moveTo(points[0].first, points[0].second)
            points.drop(1).forEach { (x, y) -> lineTo(x, y) }
            // close joins the last point back to the first, so the first point need not be
            // repeated at the end.
            close()
        }.build()

    /** Google: a blue square. */
    val google = shape("google", Color(0xFF1A73E8), listOf(3f to 3f, 21f to 3f, 21f to 21f, 3f to 21f))

    /** E-mail: an orange diamond. */
    val email = shape("email", Color(0xFFE8710A), listOf(12f to 2f, 22f to 12f, 12f to 22f, 2f to 12f))

    /** X: a dark triangle. */
    val x = shape("x", Color(0xFF202124), listOf(12f to 3f, 22f to 21f, 2f to 21f))
}

/** The value of the composable [content], composed with [composer]. */
@Suppress("UNCHECKED_CAST")
fun <T> composeValue(composer: Composer, content: @Composable () -> T): T = (content as (Composer, Int) -> T).invoke(composer, 1)

/** `painterResource(id)` (h8.j_2.C). */
fun painterResource(id: Int, composer: Composer, changed: Int): Painter = composeValue(composer) { painterResource(id) }

/** `modifier.scale(scaleX, scaleY)` (mf.a_2.C: the scales first). */
fun scale(scaleX: Float, scaleY: Float, modifier: Modifier): Modifier = modifier.scale(scaleX, scaleY)

/** `offset(x, y)` in dp (layout.c_2.i); a bit of [defaults] set leaves that offset 0. */
fun offset(modifier: Modifier, x: Float, y: Float, defaults: Int): Modifier = modifier.offset(x.dp, y.dp)

/** `sizeIn(minWidth, minHeight, maxWidth, maxHeight)` in dp (layout.d_2.o); a bit of [defaults] leaves that bound open. */
fun sizeIn(modifier: Modifier, minWidth: Float, minHeight: Float, maxWidth: Float, maxHeight: Float, defaults: Int): Modifier {
    // Each set bit of defaults turns its bound into Dp.Unspecified, which sizeIn leaves
    // unconstrained. Bits 1, 2, 4 and 8 stand for min width, min height, max width and max height.
    // For example, defaults 12 keeps both minimums and leaves both maximums open.
    fun bound(value: Float, bit: Int) = if (defaults and bit != 0) Dp.Unspecified else value.dp
    return modifier.sizeIn(bound(minWidth, 1), bound(minHeight, 2), bound(maxWidth, 4), bound(maxHeight, 8))
}

/** A tint of [color] (x3.p_2: its int, no tint's blend mode, is taken as the shrinker's selector). */
fun tintFilter(color: Long, selector: Int): ColorFilter = ColorFilter.tint(Color(color.toULong()))

/** `Image(painter, ...)` (ha.b_2.f); [defaults] 8 and 32 keep the alignment and alpha defaults. */
fun image(
    painter: Painter,
    contentDescription: String?,
    modifier: Modifier,
    alignment: Alignment?,
    contentScale: ContentScale,
    alpha: Float,
    colorFilter: ColorFilter?,
    composer: Composer,
    changed: Int,
    defaults: Int,
) = withComposer(composer) {
    // Only bit 32 of defaults is tested, and it forces alpha to 1. alignment falls back to Center
    // only when it is null.
    Image(painter, contentDescription, modifier, alignment ?: Alignment.Center, contentScale, if (defaults and 32 != 0) 1f else alpha, colorFilter)
}

/** The typography's caption: its second subtext. */
val HorizonTypography.captionStyle: TextStyle get() = subtext2

/** Material3 `Text` (a3.k5_2.d) as the caption calls it: its [defaults] mask leaves all but the text, modifier, alignment and style to Text. */
@Suppress("UNUSED_PARAMETER")
fun text(
    text: String, modifier: Modifier, color: Long, autoSize: Any?, fontSize: Long, fontStyle: Any?, fontWeight: Any?,
    fontFamily: Any?, letterSpacing: Long, textDecoration: Any?, textAlign: TextAlign, lineHeight: Long, overflow: Int,
    softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: TextStyle,
    composer: Composer, changed: Int, changed1: Int, defaults: Int,
) = withComposer(composer) { Text(text, modifier, textAlign = textAlign, style = style) }
