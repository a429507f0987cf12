package screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import app.ui.theme.LocalKey
import app.ui.theme.ThemeModeLocal
import content.ChatItem

/** The design system (theme mode) the app's theme provides; null outside it. */
val LocalDesignSystem: ProvidableCompositionLocal<LocalKey?> get() = ThemeModeLocal.local

/** A screen's content for one item. */
class ScreenEntry(val content: @Composable () -> Unit, val item: ChatItem)
