/*
 * Pairs a history item with its editing, enabled and loading flags. title is computed once, at
 * construction.
 */
package app.ui.library

import app.history.HistoryItem
import app.text.DisplayText
import app.text.compose.TextCompat

data class ListItem(
    val historyItem: HistoryItem,
    val isEditing: Boolean,
    val isEnabled: Boolean,
    val isLoading: Boolean
) {
    val title: String = TextCompat.mediaKey(DisplayText.of(historyItem.formattedTimestamp), historyItem.fullDate)
}
