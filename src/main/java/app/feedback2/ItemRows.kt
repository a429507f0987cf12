/*
 * Draws the extra rows a chat item shows under its reply: its error, its deep-search steps and a
 * small progress indicator. The error and steps rows draw nothing when the item has nothing for
 * them.
 */
package app.feedback2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chat3.ChatUiItem

// The rows of a chat item that SearchBarItem shows under its reply.

/** The turn's failure, when it failed: the error item's title and message. */
@Composable
internal fun TaskProgress(itemState: ChatUiItem, showTopPadding: Boolean, onValueChange: (String) -> Unit) {
    // With no error the composable emits nothing. The title is optional; the message is always
    // shown, in the error colour.
    val error = itemState.error ?: return
    error.title?.let { Text(it, style = MaterialTheme.typography.titleSmall) }
    Text(error.message, Modifier.padding(vertical = 4.dp), color = MaterialTheme.colorScheme.error)
}

/** A deep search's steps, one line each. */
@Composable
internal fun ResultDetails(itemState: ChatUiItem, onValueChange: (String) -> Unit) {
    // Each step is shown through toString, one Text per step. A missing result, or a search with
    // no steps, draws nothing because detail is null then.
    itemState.result?.detail?.forEach { step -> Text(step.toString(), style = MaterialTheme.typography.bodySmall) }
}

/** Under the last reply, after a short delay (DelayedTrigger): a small progress indicator. */
@Composable
internal fun SuggestionsHint() {
    // A fixed 16 dp indicator with a 2 dp stroke and 8 dp padding. It is indeterminate, because no
    // progress value is passed.
    CircularProgressIndicator(Modifier.padding(8.dp).size(16.dp), strokeWidth = 2.dp)
}
