/*
 * Builds the task sheet's composable content: a centered column with the task title above the
 * result list, and a lazy list item of status controls wired to the component's pause and resume
 * handlers. Both read state.value during composition, so they recompose when that State changes.
 */
package app.tasks

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.theme.LocalHorizonTypography
import app.ui.theme.LocalThemeMode
import app.ui.theme.LocalTypographyFactory
import app.ui.theme.ThemeMode
import app.ui.theme.typography

object SheetContentRenderer {

    /** Modal bottom sheet content: the task title above its results. */
    fun sheetContent(
        component: TaskSheetComponent,
        state: androidx.compose.runtime.State<State>
    ): @Composable ColumnScope.() -> Unit = {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val title = state.value.task.title
            // Typography comes from the local if it is set, else from the factory for the local
            // theme mode, else from a mode derived below.
            val typography = LocalHorizonTypography.current
                ?: LocalTypographyFactory.current.typography(
                    LocalThemeMode.current ?: when {
                        // Inspection mode is checked first, so previews always get STANDARD
                        // whatever the host's dark setting; otherwise a dark system theme maps to
                        // LIGHTS_OUT.
                        LocalInspectionMode.current -> ThemeMode.STANDARD
                        isSystemInDarkTheme() -> ThemeMode.LIGHTS_OUT
                        else -> ThemeMode.STANDARD
                    }
                )
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = typography.body
            )
            // Weight with fill false lets the results take the height left under the title but no
            // more than they need, so a short list does not stretch the column.
            TaskResults(component, Modifier.fillMaxWidth().weight(1f, fill = false))
        }
    }

    /** Lazy list item with the task status and its pause and resume actions. */
    fun statusItem(
        component: TaskSheetComponent,
        state: androidx.compose.runtime.State<State>
    ): @Composable LazyItemScope.() -> Unit = {
        TaskStatusControls(
            state.value.task.status,
            component::onPauseClick,
            component::onResumeClick,
            Modifier.fillMaxWidth()
        )
    }
}
