/*
 * Shows the open-source licences notice as a Material alert dialog whose only button closes it.
 */
package app.dialogs.licenses

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ai.x.grok.R

/** The open-source licences notice; closed by its button or by dismissing it. */
@Composable
fun OpenSourceDialog(onDismiss: () -> Unit) {
    // The button and a dismissal outside the dialog both call onDismiss, so the caller closes the
    // dialog by clearing whatever state shows it.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.ui_dialog_close)) } },
        title = { Text(stringResource(R.string.ui_open_source_title)) },
        text = { Text(stringResource(R.string.ui_open_source_text)) },
    )
}
