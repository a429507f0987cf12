/*
 * Wraps Material3's outlined text field, and builds a row of suggestion chips with one chip per
 * quick reply in a string array resource. Each chip passes its own text back on click.
 */
package app.grok.ui.input

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SuggestionChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringArrayResource
import ai.x.grok.R

/** The app's text field with its placeholder slot. */
@Composable
fun GrokTextField(value: String, onValueChange: (String) -> Unit, modifier: Modifier, placeholder: @Composable () -> Unit) =
    OutlinedTextField(value, onValueChange, modifier, placeholder = placeholder)

/** A row of quick replies; a chosen one is handed to [onAction]. */
@Composable
fun LazyItemScope.QuickActionsRow(onAction: (String) -> Unit) {
    Row {
        // The array is read from resources on each composition, so the chips follow the device's
        // locale and keep the array's order.
        stringArrayResource(R.array.settings_quick_actions).forEach { action ->
            SuggestionChip(onClick = { onAction(action) }, label = { Text(action) })
        }
    }
}
