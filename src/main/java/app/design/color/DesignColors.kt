/*
 * Hands the paywall's container colour to composables: one composition local holds the built
 * colours, and another holds the factory that builds them from a spec.
 */
package app.design.color

import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import app.design.spec.DesignSpec

/** The paywall's surface colours: the container behind the plan cards. */
data class DesignColors(val container: Color)

/** Builds the colours of a design spec. */
fun interface DesignColorsFactory {
    fun create(spec: DesignSpec): DesignColors
}

val LocalDesignColors = compositionLocalOf<DesignColors?> { null }

val LocalDesignColorsFactory = staticCompositionLocalOf {
    // The default factory reads only spec.dark and picks one fixed colour for dark specs and
    // another for light ones; fontScale has no effect.
    DesignColorsFactory { spec -> DesignColors(if (spec.dark) Color(0xFF2A2D33) else Color(0xFFE8EAEF)) }
}
