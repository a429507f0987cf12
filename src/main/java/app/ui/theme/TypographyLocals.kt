package app.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal

/**
 * The typography the app's theme provides, and the factory that builds one for a theme mode where
 * none is provided.
 */
@Suppress("UNCHECKED_CAST")
object TypographyLocals {
    /** The first commit's typography local (app/ui/theme/ThemeDefaults.kt's defaultSpec: null by default). */
    @JvmField
    val typography: ProvidableCompositionLocal<HorizonTypography?> = defaultSpec as ProvidableCompositionLocal<HorizonTypography?>

    /** The first commit's factory local (defaultFloatSpec: ThemeTypography by default). */
    @JvmField
    val factory: ProvidableCompositionLocal<ThemeFactory> = defaultFloatSpec as ProvidableCompositionLocal<ThemeFactory>
}

/** The provided typography, or the factory's for the current theme mode. */
@Composable
fun currentTypography(): HorizonTypography =
    TypographyLocals.typography.current ?: TypographyLocals.factory.current.create(ThemeModeLocal.current ?: resolveThemeMode())
