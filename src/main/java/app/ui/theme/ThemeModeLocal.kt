/*
 * Holds the nullable theme-mode local under many names and resolves a fallback mode when no mode
 * is provided.
 */
package app.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.platform.LocalInspectionMode

/**
 * The theme mode provided by the app's theme; null outside it, where readers fall back to
 * [resolveThemeMode]. The callers read the one local under several names.
 */
object ThemeModeLocal {
    /**
     * A dynamic local that defaults to null: changing the provided mode recomposes only the
     * composables that read it.
     */
    @JvmField
    val local: ProvidableCompositionLocal<LocalKey?> = compositionLocalOf { null }

    /**
     * All six fields hold the same object, so providing any one of them provides them all.
     */
    @JvmField val LocalThemeMode = local
    @JvmField val localThemeMode = local
    @JvmField val themeMode = local
    @JvmField val entry = local
    @JvmField val key = local
    @JvmField val LOCAL = local

    val current: LocalKey?
        @Composable @ReadOnlyComposable get() = local.current
}

/** The mode when none is provided: STANDARD in previews, LIGHTS_OUT when the system is dark. */
@Composable
fun resolveThemeMode(): LocalKey = when {
    // Previews are checked first, so they stay STANDARD on a dark system; a dark system maps to
    // LIGHTS_OUT, never to DIM.
    LocalInspectionMode.current -> LocalKey.STANDARD
    isSystemInDarkTheme() -> LocalKey.LIGHTS_OUT
    else -> LocalKey.STANDARD
}
