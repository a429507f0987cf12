/*
 * Draws a dialog's pair of buttons with the platform's localized Cancel and OK strings.
 */
package app.ui.dialog

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** A dialog's cancel and confirm buttons; confirm only while [enabled]. */
@Composable
fun ConfirmButtons(enabled: Boolean, onConfirm: () -> Unit, onCancel: () -> Unit) {
    // Cancel comes first and OK second, in one row.
    Row {
        TextButton(onClick = onCancel) { Text(stringResource(android.R.string.cancel)) }
        // Only OK follows enabled; Cancel can always be pressed.
        TextButton(onClick = onConfirm, enabled = enabled) { Text(stringResource(android.R.string.ok)) }
    }
}
