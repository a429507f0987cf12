/*
 * Draws a 20 dp indicator followed by trailing content. While isLoading is true it shows a thin
 * circular progress spinner, and otherwise an icon. Both branches lay out a start-aligned,
 * vertically centred row and tint the indicator with the same primary content colour, so switching
 * states keeps size, position and colour steady.
 */
package app.ui7

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chat.ui2.resolveThemeMode
import app.theme.ThemeColorsHolder
import app.ui.common.TrailingContent
import app.ui.compose.ConversationRowData
import app.ui.icon.AppIcon
import app.ui.progress.CircularProgress
import app.ui.theme.ThemeModeLocal

/**
 * Shows a small spinner while loading and a static icon otherwise.
 */
@Composable
fun AnimatedContentScope.AnimatedLoadingContent(
    isLoading: Boolean
) {
    if (isLoading) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Explicit colors win; otherwise they are built for the current (or resolved) theme mode.
            val colors = ThemeColorsHolder.colorsEntry.current
                ?: ThemeColorsHolder.factoryEntry.current.create(ThemeModeLocal.entry.current ?: resolveThemeMode())
            // A 20 dp box with 2 dp padding leaves a 16 dp area for the ring, which is drawn with
            // a 2 dp stroke.
            CircularProgress(
                strokeWidth = 2.dp,
                color = colors.primaryContent,
                modifier = Modifier.size(20.dp).padding(2.dp)
            )
            TrailingContent()
        }
    } else {

        // This is built from fixed arguments and is not remembered, so it is created again on
        // every recomposition of this branch.
        val conversationRowData = ConversationRowData(2131231822, false)

        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // Repeats the loading branch's lookup so the icon and the spinner share one tint.
            val colors = ThemeColorsHolder.colorsEntry.current
                ?: ThemeColorsHolder.factoryEntry.current.create(ThemeModeLocal.entry.current ?: resolveThemeMode())
            // Sized at 20 dp with no padding, matching the spinner's outer size.
            AppIcon(
                conversationRowData, null,
                Modifier.size(20.dp), colors.primaryContent
            )
            // Present in both branches, so whatever follows the indicator keeps its place when
            // loading toggles.
            TrailingContent()
        }
    }
}
