/*
 * A composable preview body for a shared transition. It first settles theme colors: the
 * colorsEntry value if set, otherwise colors built by colorsProvider for a dark theme mode taken
 * from ThemeModeLocal or, when that is null, chosen from inspection mode and the system theme. It
 * then passes the scope, a fresh PreviewState, a remembered blur state, empty padding and a
 * modifier that paints the app background to r0_2.j.
 */
package app.chat3

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalInspectionMode
import app.grok.ui2.ConversationComposables
import app.theme.ThemeColorsHolder
import app.ui.animation.SourceProvider
import app.ui.theme.DarkThemeMode
import app.ui.theme.SharedElementScope
import app.ui.theme.ThemeModeLocal
import com.google.android.gms.internal.play_billing.r0_2

// Content shown inside SharedTransitionLayoutPreview
val SharedTransitionPreviewLambda: @Composable SharedElementScope.(SourceProvider) -> Unit = {
    val direction = PreviewState()
    val shape = PaddingValues()
    val state = ConversationComposables.rememberBlurState()
    val modifier = Modifier
    var CurrentLocalThemeColors = ThemeColorsHolder.colorsEntry.current
    if (CurrentLocalThemeColors == null) {
        val localThemeColors = ThemeColorsHolder.colorsProvider.current
        var LightsOutActiveState = ThemeModeLocal.current
        if (LightsOutActiveState == null) {
            // In inspection mode STANDARD is used whatever the system theme is, so previews render
            // the same way.
            if (LocalInspectionMode.current) {
                LightsOutActiveState = DarkThemeMode.STANDARD
            } else {
                if (isSystemInDarkTheme()) {
                    // A dark system theme maps to LIGHTS_OUT; only a light system theme gets
                    // STANDARD.
                    LightsOutActiveState = DarkThemeMode.LIGHTS_OUT
                } else {
                    LightsOutActiveState = DarkThemeMode.STANDARD
                }
            }
        }
        CurrentLocalThemeColors = localThemeColors.create(LightsOutActiveState)
    }
    r0_2.j(
        this,
        direction,
        state,
        shape,
        modifier.background(CurrentLocalThemeColors.appBackground, RectangleShape)
    )
}
