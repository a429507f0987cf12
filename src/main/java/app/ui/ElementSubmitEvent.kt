/*
 * Serves as a no-argument supplier of theme defaults, and its result depends only on kind.
 */
package app.ui

import app.theme2.DefaultThemeColors
import app.theme2.ThemeTypography

/**
 * The default values of the theme's composition locals, one class for all of them (picked by
 * [kind]): 8 and 19 the typography and colours provided by no theme (null), 9 the typography
 * factory, 20 the colours factory.
 */
class ElementSubmitEvent(val kind: Int) : () -> Any? {
    /**
     * Any kind other than 9 or 20 yields null, not only 8 and 19.
     */
    override fun invoke(): Any? = when (kind) {
        9 -> ThemeTypography
        20 -> DefaultThemeColors
        else -> null
    }
}
