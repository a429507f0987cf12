/*
 * Renders the list row at an index as a chat message bubble, forwarding click, long-press, dismiss
 * and secondary-action callbacks and marking the row selected by title.
 */
package app.ui.library

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.chat.compose.ChatComposables
import app.chat.model.ChatMessage
import app.collections.ItemList

class LazyItemContent2(
    private val items: ItemList,
    private val selectedTitle: String?,
    private val onTitleClick: (ChatMessage) -> Unit,
    private val onAction: (ChatMessage) -> Unit,
    private val onDismiss: (ListItem) -> Unit,
    private val onSecondaryAction: () -> Unit,
) {

    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        // The entry at index must be a ListItem, or the cast throws.
        val item = items[index] as ListItem
        val message = item.historyItem.message

        // Selection needs a non-null selectedTitle equal to the message title; remember keys each
        // TitleCallback on its callback and message, reusing it across recompositions.
        ChatComposables.renderMessageBubble(
            item = item,
            isSelected = selectedTitle != null && message.title == selectedTitle,
            onClick = remember(onTitleClick, message) { TitleCallback(onTitleClick, message, 0) },
            onLongClick = remember(onAction, message) { TitleCallback(onAction, message, 1) },
            onDismiss = onDismiss,
            onAction = onSecondaryAction,
            modifier = with(scope) { Modifier.animateItem() }
        )
    }
}
