/*
 * Lays out a settings row's pieces inside a Row the caller provides, in a variant with an icon and
 * a text-only variant. In both, the text column has weight 1, so it takes the width that the icon,
 * badge and trailing content leave at the row's ends.
 */
package settingsrow

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/**
 * A settings row's content: its icon and title, then an optional subtitle, badge and trailing
 * content; a highlighted row's title is in the primary colour.
 */
@Composable
fun RowScope.SettingsRowIcon(
    icon: ImageVector,
    title: String,
    subtitle: String?,
    badge: String?,
    highlighted: Boolean,
    trailing: (@Composable () -> Unit)?,
    modifier: Modifier?,
) {
    // The caller's modifier applies only to the icon, not to the row, and the icon has no content
    // description.
    Icon(icon, null, modifier ?: Modifier)
    Column(Modifier.weight(1f).padding(start = 16.dp)) {
        // Only the title changes colour when highlighted. The subtitle keeps the bodySmall style
        // with its default colour.
        Text(title, color = if (highlighted) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface)
        subtitle?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
    }
    // The badge and the trailing content are drawn only when given, in that order after the text.
    badge?.let { Text(it, style = MaterialTheme.typography.labelSmall) }
    trailing?.invoke()
}

/** A settings row of text: its title, an optional subtitle, and its trailing content. */
@Composable
fun RowScope.SettingsRowText(title: String, subtitle: String? = null, trailing: @Composable () -> Unit) {
    // No icon and no start padding here, so the text starts at the row's edge.
    Column(Modifier.weight(1f)) {
        Text(title)
        subtitle?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
    }
    trailing()
}
