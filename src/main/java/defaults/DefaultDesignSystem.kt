package defaults

import androidx.compose.runtime.Composable
import app.ui.theme.LocalKey
import app.ui.theme.resolveThemeMode

/** The design system (theme mode) where none is provided. */
@Composable
fun defaultDesignSystem(): LocalKey = resolveThemeMode()
