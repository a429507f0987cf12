package theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import app.ui.theme.HorizonShapes
import app.ui.theme.appColors

/** The shapes of a menu and of its selected item. */
class MenuShapes(val menuShape: Shape, val itemShape: Shape)

/** The colours of a menu's border and of a selected item's tint. */
class MenuColors(val menuBorder: Color, val selection: Color)

/**
 * A menu takes the theme's large shape and its selected item takes the medium one.
 */
@Composable
fun themeShapes(): MenuShapes = HorizonShapes.local.current.let { MenuShapes(it.large, it.medium) }

/**
 * The border comes from surfaceMuted and the selection tint from textPrimary, both taken from the
 * current appColors.
 */
@Composable
fun themeColors(): MenuColors = appColors().let { MenuColors(it.surfaceMuted, it.textPrimary) }
