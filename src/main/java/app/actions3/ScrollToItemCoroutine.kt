/*
 * Collapses the header and scrolls the list to its last item when itemCount grows past the stored
 * count.
 */
package app.actions3

import androidx.compose.foundation.lazy.LazyListState
import collapsingheader.HeaderState
import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableIntState

suspend fun scrollToItemCoroutine(
  itemCount: Int,
  headerController: HeaderState,
  listState: LazyListState,
  scrollerState: IntState) {

  val scroller = scrollerState as MutableIntState

  // With 3 stored, itemCount 5 scrolls, while 3 returns.
  if (itemCount == 0 || itemCount <= scroller.intValue) {
    return
  }

  headerController.collapse()

  // Scroll to the last item, then store the new count.
  val bottomIndex = listState.layoutInfo.totalItemsCount - 1
  listState.scrollToItem(bottomIndex, 0)
  scroller.intValue = itemCount
}
