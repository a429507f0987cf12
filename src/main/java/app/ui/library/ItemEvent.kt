/*
 * Declares the event types of the history list's rows and the library's rows, and draws the pinned
 * section's collapsible header and the paging footer. The footer sends LoadMoreItems through the
 * list's event callback, which HistoryList routes to the list component.
 */
package app.ui.library

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ai.x.grok.R
import app.feed.ItemList

/** An event of the history list's rows ([OnItemClicked], [OnItemMenuClicked]) or of its footer. */
interface ItemEvent

/** An event of the library's media rows ([OnItemTitleChanged], [OnMediaItemClicked]). */
interface LibraryEvent

/** The list's footer came into view while another page waits: the next page is asked for. */
data object LoadMoreItems : ItemEvent

/** The pinned section's header: its title, and an arrow that turns while the section is open. */
@Composable
fun PinnedSectionHeader(isPinnedExpanded: Boolean, onToggle: () -> Unit) {
    // The whole row, padding included, toggles the section.
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onToggle).padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Text(stringResource(R.string.history_pinned))
        // ArrowDropDown points down while the section is folded; turned 180 degrees, it points up
        // while the section is open.
        Icon(Icons.Filled.ArrowDropDown, null, Modifier.rotate(if (isPinnedExpanded) 180f else 0f))
    }
}

/** The list's footer: the next page is loading; it asks for it once per length of the list. */
@Composable
fun HistoryListFooter(items: ItemList, onEvent: (ItemEvent) -> Unit) {
    // Keyed on the item count, so the effect runs when the footer first composes and again each
    // time the count changes. Growing from 20 to 40 items sends one more request, while an
    // unchanged count sends none. If the footer leaves composition and comes back, it asks again.
    LaunchedEffect(items.size) { onEvent(LoadMoreItems) }
    Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
        // The spinner is fixed at 24 dp and centred in the full-width box.
        CircularProgressIndicator(Modifier.size(24.dp))
    }
}
