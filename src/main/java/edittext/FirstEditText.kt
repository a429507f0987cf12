/*
 * Renders one agent reply as clickable rich text inside a full-width box, choosing between the
 * reply's text, a thinking placeholder, or nothing at all.
 */
package edittext

import ai.x.grok.R
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.chat.ui.ContentScope
import app.chat3.AgentMessage
import app.chat3.ChatUiItem
import app.chat3.Decision
import app.ui.theme.SharedElementScope
import app.ui.table.EmptyInstance
import app.ui7.RichTextContent

/**
 * A turn's reply, under the name SearchBarItem calls it (the first commit's message content,
 * ChatUtils.MessageContent, stays in pending/): its text as it streams, rendered as markdown
 * (app.ui7.RichTextContent), "Thinking…" until the first words arrive.
 */
@Composable
fun FirstEditText(
    scope: SharedElementScope,
    itemState: ChatUiItem,
    onClick: () -> Unit,
    isStreaming: Boolean,
    isLastMessage: Boolean,
    topPadding: Dp,
    reply: AgentMessage?,
    enabled: Boolean,
    onValueChange: (String) -> Unit,
    onResultsClicked: (AgentMessage, ContentScope) -> Unit,
    onDecisionClicked: (Decision, ContentScope) -> Unit,
    showFooter: Boolean,
    isVisible: Boolean,
) {
    // With no reply, nothing is composed at all.
    reply ?: return
    // Blank text shows the placeholder only on the last message while it is streaming; an earlier
    // or finished blank reply becomes empty and is skipped below.
    val text = reply.message.ifBlank { if (isStreaming && isLastMessage) stringResource(R.string.thinking) else "" }
    if (text.isNotEmpty()) {
        // The chat_reply test tag lets UI tests find the reply box.
        Box(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 8.dp).testTag("chat_reply")) {
            // The streaming flag is passed on, with HTML, links and the markdown upgrade all
            // turned on.
            EmptyInstance.INSTANCE.RichTextContent(text, isStreaming, allowHtml = true, allowLinks = true, upgradeMarkdownToRichText = true)
        }
    }
}
