/*
 * Gives the typography type and its locals the names app.util uses, and holds the app-wide
 * snackbar host state local.
 */
package app.ui.theme

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/** The typography under the name app.util's currentOrDefaultPlatformState reads it by. */
typealias PlatformState = HorizonTypography

/** The typography locals under the names app.util reads them by (the same locals as TypographyLocals'). */
object PlatformStateLocals {
    /**
     * These getters return TypographyLocals' own locals, so a value provided under either name is
     * provided under both.
     */
    val platformState: ProvidableCompositionLocal<HorizonTypography?> get() = TypographyLocals.typography
    val platformStateFactory: ProvidableCompositionLocal<ThemeFactory> get() = TypographyLocals.factory
}

/** The snackbar host state that the app's snackbar host shows (one for the whole app by default). */
val LocalSnackbarHostState: ProvidableCompositionLocal<SnackbarHostState> = staticCompositionLocalOf { SnackbarHostState() }
