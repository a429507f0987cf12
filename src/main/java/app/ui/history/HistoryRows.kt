/*
 * Builds the history list's rows and the rows of its item menu. renderPagerItems adds one keyed,
 * animated row per item to a LazyListScope. Each row reports clicks, long clicks and menu taps to
 * its callbacks by conversation id, and it highlights itself when its id matches the selected one.
 * The menu rows share one private SheetRow layout: an icon and a label, wired to a single
 * callback.
 */
package app.ui.history

import ai.x.grok.R
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.feed.ItemList
import app.ui.library.ItemEvent
import model.ConversationId

/**
 * The rows of one section of the history: a conversation's title over its date; a click opens it,
 * a long click or the menu button opens its menu. The open conversation's row is highlighted. Keys
 * are the conversation ids under [keyPrefix].
 */
@OptIn(ExperimentalFoundationApi::class)
fun LazyListScope.renderPagerItems(
    pagerItems: ItemList,
    keyPrefix: String,
    onItemClick: (ConversationId) -> Unit,
    onItemLongClick: (ConversationId) -> Unit,
    onItemMenuClick: (ConversationId) -> Unit,
    onItemEvent: (ItemEvent) -> Unit,
    selectedConversationId: String,
) {
    // Keys join keyPrefix and the id; prefix "pinned" with id "abc" gives "pinned-abc". The same
    // conversation can therefore appear under two prefixes, but ids must be unique within one
    // prefix, because LazyColumn rejects duplicate keys.
    items(pagerItems, key = { "$keyPrefix-${it.historyItem.id.value}" }) { item ->
        val id = ConversationId(item.historyItem.id.value)
        // The id's value and selectedConversationId are compared as plain strings. Only an exact
        // match highlights the row.
        val selected = item.historyItem.id.value == selectedConversationId
        // animateItem animates the row's placement when keys move. The click area is applied
        // before the start padding, so the padding responds to taps too. When isEnabled is false,
        // neither a click nor a long click fires, but the menu button still works.
        Row(
            Modifier.animateItem().fillMaxWidth()
                .then(if (selected) Modifier.background(MaterialTheme.colorScheme.secondaryContainer) else Modifier)
                .combinedClickable(enabled = item.isEnabled, onLongClick = { onItemLongClick(id) }) { onItemClick(id) }
                .padding(start = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the texts all the width the menu button leaves, so a long title is
            // cut off instead of pushing the button out of the row.
            Column(Modifier.weight(1f).padding(vertical = 8.dp)) {
                // The conversation's title is limited to one line.
                Text(item.historyItem.title, maxLines = 1, style = MaterialTheme.typography.bodyLarge)
                // This second line is the list item's own title, not the history item's. It is
                // skipped when empty, which leaves a one-line row.
                if (item.title.isNotEmpty()) Text(item.title, style = MaterialTheme.typography.bodySmall)
            }
            // Menu taps pass the same id to onItemMenuClick, separately from the row's long click.
            IconButton(onClick = { onItemMenuClick(id) }) {
                Icon(Icons.Filled.MoreVert, stringResource(R.string.history_item_menu))
            }
        }
    }
}

/** The line between the pinned section and the others. */
@Composable
fun HistoryDivider(modifier: Modifier) = HorizontalDivider(modifier.padding(vertical = 8.dp))

/** A section's title. */
@Composable
fun HistorySectionHeader(text: String, modifier: Modifier) =
    Text(text, modifier.padding(horizontal = 16.dp, vertical = 8.dp), style = MaterialTheme.typography.labelLarge)

@Composable
private fun SheetRow(icon: ImageVector, text: String, modifier: Modifier, onClick: () -> Unit) {
    // clickable comes before padding, so the whole padded row takes the tap.
    Row(modifier.clickable(onClick = onClick).padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        // The icon has no content description, because the label beside it names the action.
        Icon(icon, null)
        Text(text, Modifier.padding(start = 16.dp))
    }
}

/** The menu's delete row. */
@Composable
fun renderClearAction(modifier: Modifier, onAction: () -> Unit) =
    SheetRow(Icons.Filled.Delete, stringResource(R.string.history_item_delete), modifier, onAction)

/** The menu's rename row. */
@Composable
fun renderActionRow(modifier: Modifier, onClick: () -> Unit) =
    SheetRow(Icons.Filled.Edit, stringResource(R.string.history_item_rename), modifier, onClick)

/** The menu's pin row: Pin, or Unpin for a pinned conversation. */
@Composable
fun renderToggleButton(isPinned: Boolean, modifier: Modifier, onToggle: () -> Unit) =
    SheetRow(Icons.Filled.Star, stringResource(if (isPinned) R.string.history_item_unpin else R.string.history_item_pin), modifier, onToggle)
