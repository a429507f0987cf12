/*
 * Plain-typed bridges from the button's Java code into Compose. They build paddings and minimum
 * sizes from float dp values, pack a font size into a Long and unpack it again, and provide two
 * composables that take their content as a raw Function2 of composer and flags, wrap it with
 * rememberComposableLambda and invoke it inside a locals provider or a surface.
 */
@file:JvmName("ButtonSizes")

package button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

// The button's Compose calls for its Java classes, which can't call Compose's name-mangled members
// (Dp, Color and TextUnit values travel as plain numbers).

/** Padding values in dp, start, top, end, bottom. */
fun padding(start: Float, top: Float, end: Float, bottom: Float): PaddingValues =
    PaddingValues(start.dp, top.dp, end.dp, bottom.dp)

/** [modifier] at least [width] by [height] dp. */
fun minSize(width: Float, height: Float, modifier: Modifier): Modifier =
    modifier.defaultMinSize(width.dp, height.dp)

/**
 * Unit tags, placed in the high word of a packed font size.
 */
private const val SP = 1L shl 32
private const val EM = 2L shl 32

/** The font size of [style] as a number: its unit in the high word, its value in the low one. */
fun fontSize(style: TextStyle): Long {
    val size = style.fontSize
    // Any other unit type, such as Unspecified, packs to 0, and unpackFontSize turns 0 back into
    // TextUnit.Unspecified.
    val unit = when (size.type) {
        TextUnitType.Sp -> SP
        TextUnitType.Em -> EM
        else -> return 0L
    }
    // The mask keeps a negative float's sign bit from spreading into the high word when the raw
    // bits widen to Long. For example, 14.sp packs to SP combined with the raw bits of 14f;
    // unpacking gets 14f back with unit tag 1, which gives 14.sp again.
    return unit or (size.value.toRawBits().toLong() and 0xFFFF_FFFFL)
}

/** The font size that [fontSize] made a number of. */
fun unpackFontSize(packed: Long): TextUnit {
    // toInt keeps only the low word, which holds the float's raw bits.
    val value = Float.fromBits(packed.toInt())
    // Only the byte just above the low word is checked for the unit tag.
    return when (packed and (0xFFL shl 32)) {
        SP -> value.sp
        EM -> value.em
        else -> TextUnit.Unspecified
    }
}

/**
 * [content] (a composable lambda of the composer and its flags) with no minimum touch target size:
 * the button's own minimum size applies. Never skipped: its caller passes a new [content] each time
 * with flags that call it unchanged, and the button's new state (enabled, colours) is in it.
 */
@Composable
@NonRestartableComposable
fun noMinimumTouchSize(content: Function2<Composer, Int, Any?>) {
    // The number is the fixed key of the remembered wrapper around content.
    val body = rememberComposableLambda(-1719426817, true, content)
    // Unspecified turns off Material's minimum interactive size, so the child takes only the size
    // the button gives it.
    CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
        body.invoke(currentComposer, 0)
    }
}

/**
 * Material's clickable surface in [color] with content in [contentColor] (packed colours), flat:
 * the design-system button draws no elevation.
 */
@Composable
fun surface(
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    shape: Shape,
    color: Long,
    contentColor: Long,
    border: BorderStroke?,
    content: Function2<Composer, Int, Any?>,
) {
    val body = rememberComposableLambda(-1717545910, true, content)
    // Colours arrive as the raw ULong value of a Color and are rebuilt unchanged; the surface's
    // elevations stay at Surface's zero defaults.
    Surface(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        color = Color(color.toULong()),
        contentColor = Color(contentColor.toULong()),
        border = border,
    ) {
        // Runs the wrapped content with the current composer and flags 0 inside the surface's
        // content slot.
        body.invoke(currentComposer, 0)
    }
}

/** A packed font size (see [fontSize]) as a TextUnit object. */
fun textUnit(packed: Long): Any = unpackFontSize(packed)
