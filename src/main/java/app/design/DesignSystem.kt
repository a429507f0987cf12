/*
 * Composition locals carrying the paywall's design spec and type scale, plus a default factory
 * that scales base sizes by the spec's font scale.
 */
package app.design

import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.design.spec.DesignSpec

/** The paywall's type scale: titles, body text and labels. */
data class DesignTypography(val title: TextStyle, val body: TextStyle, val label: TextStyle)

/** Builds the type scale of a design spec. */
fun interface DesignTypographyFactory {
    fun create(spec: DesignSpec): DesignTypography
}

/** The provided spec and type scale (none by default), and the factory used when none is provided. */
val LocalDesignSpec = compositionLocalOf<DesignSpec?> { null }

val LocalDesignTypography = compositionLocalOf<DesignTypography?> { null }

/**
 * A static local, so providing another factory recomposes everything below it. The default gives
 * 20, 15 and 13 sp times fontScale, so 1.2 yields 24, 18 and 15.6 sp.
 */
val LocalDesignTypographyFactory = staticCompositionLocalOf {
    DesignTypographyFactory { spec ->
        val scale = spec.fontScale
        DesignTypography(
            TextStyle(fontSize = (20 * scale).sp, fontWeight = FontWeight.Medium),
            TextStyle(fontSize = (15 * scale).sp),
            TextStyle(fontSize = (13 * scale).sp),
        )
    }
}
