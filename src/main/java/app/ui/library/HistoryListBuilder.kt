package app.ui.library

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.feed.ItemList
import app.sheet.SheetController
import app.sheet.SheetPosition
import app.ui.history.renderPagerItems
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * LazyListScope builder for the history list.
 *
 * Renders pinned items (when any exist) in a collapsible top section,
 * followed by unpinned items.
 */
class HistoryListBuilder(
    private val leadingItems: LazyListScope.() -> Unit,
    private val pinnedItems: ItemList,
    private val selectedConversationId: String,
    private val onEvent: (ItemEvent) -> Unit,
    private val unpinnedItems: ItemList,
    private val showFooter: Boolean,
    private val pinnedExpandedState: MutableState<Boolean>,
) : (LazyListScope) -> Unit {
    /**
     * The list order is fixed here: leading items, then the pinned header, rows and divider, then
     * the unpinned header or placeholder, then the footer. The placeholder shows only when there
     * is no row at all.
     */
    override fun invoke(listScope: LazyListScope) {
        with(listScope) {
            leadingItems()

            // ── Pinned section (only when there are pinned items) ──
            if (pinnedItems.isNotEmpty()) {
                // Read once so the header's arrow and whether the rows render come from the same
                // value.
                val isPinnedExpanded = pinnedExpandedState.value

                // Pinned section header
                item(key = "pinned-header") {
                    // The toggle writes the shared state rather than the local copy, so the new
                    // value outlives this builder.
                    PinnedSectionHeader(
                        isPinnedExpanded = isPinnedExpanded,
                        onToggle = { pinnedExpandedState.value = !pinnedExpandedState.value },
                    )
                }

                // Pinned items — rendered inline when expanded
                if (isPinnedExpanded) {
                    // The two sections pass different key prefixes; reusing one could give
                    // duplicate item keys, which a lazy list does not allow. Long press and the
                    // menu button both send OnItemMenuClicked.
                    renderPagerItems(
                        pagerItems = pinnedItems,
                        keyPrefix = "pinned",
                        onItemClick = { onEvent(OnItemClicked(it)) },
                        onItemLongClick = { onEvent(OnItemMenuClicked(it)) },
                        onItemMenuClick = { onEvent(OnItemMenuClicked(it)) },
                        onItemEvent = { onEvent(it) },
                        selectedConversationId = selectedConversationId,
                    )
                }

                // Pinned section divider
                item(key = "pinned-divider", content = LazyItemContent.Divider)
            }

            // ── Unpinned section ──
            if (unpinnedItems.isEmpty()) {
                // Empty state, only when no pinned row shows either
                if (pinnedItems.isEmpty()) item(key = "unpinned-empty-placeholder", content = LazyItemContent.EmptyPlaceholder)
            } else {
                // Unpinned section header
                item(key = "unpinned-header", content = LazyItemContent.UnpinnedHeader)

                // Unpinned items
                renderPagerItems(
                    pagerItems = unpinnedItems,
                    keyPrefix = "unpinned",
                    onItemClick = { onEvent(OnItemClicked(it)) },
                    onItemLongClick = { onEvent(OnItemMenuClicked(it)) },
                    onItemMenuClick = { onEvent(OnItemMenuClicked(it)) },
                    onItemEvent = { onEvent(it) },
                    selectedConversationId = selectedConversationId,
                )
            }

            // The footer gets only the unpinned list. It is still added when that list is empty
            // and the placeholder shows.
            if (showFooter) {
                item {
                    HistoryListFooter(items = unpinnedItems, onEvent = onEvent)
                }
            }
        }
    }
}

/**
 * Accessibility actions (dismiss, expand, collapse) of a bottom sheet.
 */
class SheetAccessibilityActions(
    private val gesturesEnabled: Boolean,
    private val sheetState: SheetController,
    private val dismissLabel: String,
    private val expandLabel: String,
    private val collapseLabel: String,
    private val onDismiss: () -> Unit,
    private val scope: CoroutineScope,
) : (SemanticsPropertyReceiver) -> Unit {
    /**
     * With gestures disabled, no dismiss, expand or collapse action is exposed at all.
     */
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        if (gesturesEnabled) {
            // Returning true reports the action as handled.
            receiver[SemanticsActions.Dismiss] = AccessibilityAction(dismissLabel) {
                onDismiss()
                true
            }
            // Expand is offered only from PartiallyExpanded. Otherwise Collapse is offered, but
            // only when the anchors include PartiallyExpanded, so a sheet with no such stop gets
            // neither.
            val currentValue = sheetState.draggableState.currentValueState.value
            if (currentValue == SheetPosition.PartiallyExpanded) {
                receiver[SemanticsActions.Expand] = AccessibilityAction(expandLabel) {
                    // expand and collapse suspend, so they run in scope and the action returns
                    // true before the animation ends.
                    scope.launch { sheetState.expand() }
                    true
                }
            } else if ((sheetState.draggableState.anchors().positions as Map<*, *>)
                    .containsKey(SheetPosition.PartiallyExpanded)
            ) {
                receiver[SemanticsActions.Collapse] = AccessibilityAction(collapseLabel) {
                    scope.launch { sheetState.collapse() }
                    true
                }
            }
        }
    }
}
