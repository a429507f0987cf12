package buttons

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import app.theme.ColorUtils

/**
 * The colours of a design-system button; the styles in `button/` extend it. Each member reads the
 * theme with the composer it is given and returns a packed colour: [n] the background and [r] the
 * content of an enabled button, [o] and [t] those of a disabled one. A style that sets no disabled
 * colours leaves them unspecified, and the button shows its enabled colours faded.
 */
abstract class ButtonStyle {
    abstract fun n(composer: Composer): Long

    abstract fun r(composer: Composer): Long

    open fun o(composer: Composer): Long = ColorUtils.unspecified

    open fun t(composer: Composer): Long = ColorUtils.unspecified
}

/** The alpha of an enabled colour shown for a disabled button that has no colour of its own. */
const val DISABLED_ALPHA = 0.38f

/** The background for the button's state. */
@Composable
fun ButtonStyle.background(enabled: Boolean): Color = resolve(enabled, n(currentComposer), o(currentComposer))

/** The colour of the label and icon for the button's state. */
@Composable
fun ButtonStyle.content(enabled: Boolean): Color = resolve(enabled, r(currentComposer), t(currentComposer))

private fun resolve(enabled: Boolean, color: Long, disabled: Long): Color {
    val enabledColor = Color(color.toULong())
    if (enabled) return enabledColor
    val disabledColor = Color(disabled.toULong())
    return if (disabledColor != Color.Unspecified) disabledColor else enabledColor.copy(alpha = enabledColor.alpha * DISABLED_ALPHA)
}
