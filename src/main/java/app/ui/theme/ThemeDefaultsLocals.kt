/*
 * Serves Java callers that pass the composer by hand. Every field and getter hands out one of
 * TypographyLocals' two locals. themeMode reads inspection mode and configuration through the
 * composer, and currentConfig and current forward to it.
 */
package app.ui.theme

import android.content.res.Configuration
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalInspectionMode

/**
 * The theme's locals and fallbacks as the decompiled composables read them: with the composer
 * passed by hand, under the names each caller uses. One local or rule each, the other names forward.
 */
object ThemeDefaults {
    /** The provided typography (null outside the app's theme). */
    @JvmField
    val localTypography: ProvidableCompositionLocal<HorizonTypography?> = TypographyLocals.typography

    /** The factory that builds a typography for a theme mode where none is provided. */
    @JvmField
    val localFactory: ProvidableCompositionLocal<ThemeFactory> = TypographyLocals.factory

    /**
     * These getters return the same objects as the fields, so all six names read and provide one
     * of just two locals.
     */
    val typography get() = localTypography
    val typographyFactory get() = localFactory

    /** The typography local as SignInLambda reads it. */
    @JvmField
    val defaultSpec = localTypography

    /** The typography factory local as SignInLambda reads it. */
    @JvmField
    val defaultFloatSpec = localFactory

    /**
     * The theme mode when none is provided, read through [composer]: STANDARD in previews,
     * LIGHTS_OUT when the system is dark, else STANDARD (as [resolveThemeMode]).
     */
    @JvmStatic
    @OptIn(InternalComposeApi::class)
    fun themeMode(composer: Composer): LocalKey {
        // consume reads a local as a composable read would. Previews are checked first, so a dark
        // preview host still shows STANDARD.
        if (composer.consume(LocalInspectionMode)) return LocalKey.STANDARD
        // The mask keeps only the night bits, so NIGHT_NO and UNDEFINED both give STANDARD; DIM
        // never comes from here.
        val night = composer.consume(LocalConfiguration).uiMode and Configuration.UI_MODE_NIGHT_MASK
        return if (night == Configuration.UI_MODE_NIGHT_YES) LocalKey.LIGHTS_OUT else LocalKey.STANDARD
    }

    @JvmStatic
    fun currentConfig(composer: Composer): LocalKey = themeMode(composer)

    @JvmStatic
    fun current(composer: Composer): LocalKey = themeMode(composer)
}
