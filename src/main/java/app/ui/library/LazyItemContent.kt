/*
 * Holds three fixed composable item bodies for lazy lists. Each one animates its placement with
 * animateItem, and HistoryListBuilder passes them as item content.
 */
package app.ui.library

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.common.EmptyState
import app.ui.history.HistoryDivider
import app.ui.history.HistorySectionHeader

object LazyItemContent {
    /**
     * Empty state filling the list width, shown when there are no rows.
     */
    val EmptyPlaceholder: @Composable LazyItemScope.() -> Unit = {
        EmptyState(2131822128, 2131822127, Modifier.animateItem().fillMaxWidth(), false)
    }
    val Divider: @Composable LazyItemScope.() -> Unit = {
        HistoryDivider(Modifier.animateItem().fillMaxWidth())
    }
    /**
     * Header placed above the unpinned rows.
     */
    val UnpinnedHeader: @Composable LazyItemScope.() -> Unit = {
        HistorySectionHeader(stringResource(2131822129), Modifier.animateItem())
    }
}
