/*
 * Jumps straight to the last item, then animates on by that item's size to reach its end; last()
 * throws if no item is visible.
 */
package app.chat3

import androidx.compose.foundation.lazy.LazyListState

suspend fun scrollToLastItemCoroutine(listState: LazyListState) {
    val lastVisibleItem = listState.layoutInfo.totalItemsCount - 1

    listState.scrollToItem(lastVisibleItem, 0)

    val lastItem = listState.layoutInfo.visibleItemsInfo.last()
    listState.animateScrollToItem(lastVisibleItem, lastItem.size)
}
