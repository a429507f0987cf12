/*
 * Asks the user to confirm the statement in a Material alert dialog, and hands the caller's value
 * back on confirm.
 */
package app.dialogs.statement

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ai.x.grok.R

/**
 * The statement dialog: confirming calls [onConfirm] with [value] and closes it, the other button
 * or a dismissal only closes it.
 */
@Composable
fun StatementDialog(onDismiss: () -> Unit, onConfirm: (Any?) -> Unit, value: Any?) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = { onConfirm(value); onDismiss() }) { Text(stringResource(R.string.ui_dialog_confirm)) }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.ui_dialog_close)) } },
        text = { Text(stringResource(R.string.ui_statement_text)) },
    )
}
