package system

import androidx.compose.runtime.Composable
import app.ui.theme.LocalKey
import app.ui.theme.resolveThemeMode

/** The theme mode the system asks for (dark: lights out). */
@Composable
fun currentThemeMode(): LocalKey = resolveThemeMode()
