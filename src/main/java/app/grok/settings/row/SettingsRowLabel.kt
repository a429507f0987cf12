/*
 * Lays out a settings row's leading icon, followed by a column with the title over the subtitle,
 * inside the caller's row.
 */
package app.grok.settings.row

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A settings row's label: its icon, title and subtitle; a highlighted subtitle is in the primary colour. */
@Composable
fun RowScope.SettingsRowLabel(title: String, subtitle: String, highlighted: Boolean, icon: @Composable () -> Unit) {
    icon()
    // weight(1f) gives the text column the row's leftover width, so any trailing content after
    // this label stays at the end.
    Column(Modifier.weight(1f).padding(start = 16.dp)) {
        Text(title)
        Text(subtitle, style = MaterialTheme.typography.bodySmall, color = if (highlighted) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant)
    }
}
