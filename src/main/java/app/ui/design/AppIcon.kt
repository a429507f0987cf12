/*
 * Draws app icons from drawable resources and picks one of three colours by the theme mode. Icons
 * marked auto-mirrored are flipped horizontally in right-to-left layouts. adaptiveColor hands each
 * colour's packed ULong bits to selectColorForTheme as a Long and turns the result back with
 * toULong, so the bits round-trip unchanged.
 */
package app.ui.design

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.LayoutDirection
import app.ui.resource.IconResource
import app.ui.theme.selectColorForTheme

/** One of the app's drawable icons, mirrored in right-to-left layouts when the icon asks for it. */
@Composable
fun AppIcon(
    icon: IconResource,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Color = LocalContentColor.current,
) {
    // Both conditions must hold. An icon not marked autoMirrored keeps its direction in RTL, and a
    // marked icon is flipped only when the layout direction is Rtl.
    val mirrored = icon.autoMirrored && LocalLayoutDirection.current == LayoutDirection.Rtl
    // scale(-1f, 1f) mirrors the icon around its centre without changing its size. The tint
    // defaults to the local content colour.
    Icon(painterResource(icon.resId), contentDescription, if (mirrored) modifier.scale(-1f, 1f) else modifier, tint)
}

/** One of three colours by the current theme mode: light, dim, lights out. */
@Composable
fun adaptiveColor(standard: Color, dim: Color, lightsOut: Color): Color =
    Color(selectColorForTheme(standard.value.toLong(), dim.value.toLong(), lightsOut.value.toLong()).toULong())
