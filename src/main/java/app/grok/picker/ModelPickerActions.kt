/*
 * Draws three icon buttons in a row (check, close and more), each tied to its own click callback.
 */
package app.grok.picker

import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.grok.GrokIconButton
import app.grok.picker.state.ModelPickerState

/** The model picker's three actions in a row, each enabled with [enabled]. */
@Composable
fun ModelPickerActions(
    modifier: Modifier,
    state: ModelPickerState,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
    onTertiaryClick: () -> Unit,
    enabled: Boolean,
) {
    // All three buttons share one enabled flag and pass null as their content description; they
    // appear in the order primary, secondary, tertiary.
    Row(modifier) {
        GrokIconButton(onPrimaryClick, Modifier, enabled, Icons.Default.Check, null)
        GrokIconButton(onSecondaryClick, Modifier, enabled, Icons.Default.Close, null)
        GrokIconButton(onTertiaryClick, Modifier, enabled, Icons.Default.MoreVert, null)
    }
}
