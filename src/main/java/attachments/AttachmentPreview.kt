/*
 * Shows a fixed, localised label across the full width in a small title style; clicking it calls
 * back.
 */
package attachments

import ai.x.grok.R
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tasks.NavStateHolder

/** A scheduled task's turn: the task in place of the prompt; a click runs the prompt again. */
@Composable
fun AttachmentPreview(task: NavStateHolder, onClick: () -> Unit) {
    // Padding is applied after clickable, so the touch area and the ripple include the vertical
    // padding.
    Text(
        stringResource(R.string.task_repeat),
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 8.dp),
        style = MaterialTheme.typography.titleSmall,
    )
}
