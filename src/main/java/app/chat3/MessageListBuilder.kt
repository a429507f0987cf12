/*
 * Fills a lazy list with one addMessageItems call per chat item, in list order. Every call gets
 * the same selection, shared scope, spacing, callbacks and follow-up set. The config flags are
 * passed under addMessageItems' own parameter names, which differ from the config's names. An
 * empty list adds nothing.
 */
package app.chat3

import androidx.compose.foundation.lazy.LazyListScope
import messages.addMessageItems
import app.ui.theme.SharedElementScope
import app.chat.ui.ContentScope

class MessageListBuilder(
    val items: List<ChatUiItem>,
    val config: MessageConfig,
    val selectedId: String,
    val menuState: SharedElementScope,
    val spacing: Float,
    val onSelect: (MessageEvent) -> Unit,
    val onAction: (AgentMessage, ContentScope) -> Unit,
    val onDismiss: (Decision, ContentScope) -> Unit,
    val expandedIds: Set<FollowUp>
) : (LazyListScope) -> Unit {
    override fun invoke(listScope: LazyListScope) {
        // isLast is true only for the final index, so in a one-item list that item is marked last.
        items.forEachIndexed { index, item ->
            val isLast = index == items.lastIndex
            // isEnabled is always true and showBackgroundOverlay is always false here.
            listScope.addMessageItems(
                uiItem = item,
                selectedId = selectedId,
                isLastItem = isLast,
                shared = menuState,
                needsLoading = config.isExpanded,
                needsDisclosure = config.showTimestamp,
                hasMetadata = config.showActions,
                showMenuOverlay = config.showFooter,
                isEnabled = true,
                showBackgroundOverlay = false,
                verticalPadding = spacing,
                onImagesSelected = onSelect,
                onFileSelected = onAction,
                onShowMore = onDismiss,
                expandedIds = expandedIds,
                onActionMenu = config.filterQueries
            )
        }
    }
}
