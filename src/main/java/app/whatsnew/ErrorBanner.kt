/*
 * Renders the banner component's state as an error-coloured strip across the full width, with the
 * text filling the row and a close icon at its end. Dismissing is handed back to the component,
 * and the strip disappears once the state reports it dismissed.
 */
package app.whatsnew

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.component.ErrorBannerComponent

/** The traffic banner: its text while it is on and not dismissed, with a close button. */
@Composable
fun ErrorBanner(component: ErrorBannerComponent, modifier: Modifier = Modifier) {
    val state by component.state.collectAsState()
    // Copied into a local so that the null check below smart-casts it to String.
    val content = state.content
    // Any one of these hides the banner entirely: switched off, dismissed, or no text.
    if (!state.enabled || state.dismissed || content == null) return
    Surface(modifier.fillMaxWidth(), color = MaterialTheme.colorScheme.errorContainer) {
        Row(Modifier.padding(start = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(content, Modifier.weight(1f), color = MaterialTheme.colorScheme.onErrorContainer)
            IconButton(onClick = component::dismiss) { Icon(Icons.Filled.Close, null) }
        }
    }
}
