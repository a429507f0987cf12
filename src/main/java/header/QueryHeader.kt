/*
 * Shows the reply's reasoning text under a localised "thinking" label, in a small, muted style.
 */
package header

import ai.x.grok.R
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.chat3.ChatUiItem

/** The reply's reasoning, under its "Thinking…" title, when [visible]. */
@Composable
fun QueryHeader(itemState: ChatUiItem, onValueChange: (String) -> Unit, label: String, isLastMessage: Boolean, visible: Boolean) {
    val reasoning = itemState.agentMessage?.reasoningMessage
    // Nothing is drawn when the header is hidden, when there is no agent message, or when the
    // reasoning is null or empty.
    if (!visible || reasoning.isNullOrEmpty()) return
    Column(Modifier.padding(vertical = 4.dp)) {
        Text(stringResource(R.string.thinking), style = MaterialTheme.typography.labelMedium)
        // onSurfaceVariant and bodySmall set the reasoning apart from the reply text.
        Text(reasoning, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}
