package app.actions3

import androidx.compose.foundation.lazy.LazyListState as K_2
import collapsingheader.HeaderState
import androidx.compose.runtime.IntState as f0_2
import androidx.compose.runtime.MutableIntState as o0_2

suspend fun scrollToItemCoroutine(
  itemCount: Int,
  headerController: HeaderState,
  listState: K_2,
  scrollerState: f0_2) {

  val scroller = scrollerState as o0_2

  // Returns early when empty, or when the count has not grown past the stored one.
  if (itemCount == 0 || itemCount <= scroller.intValue) {
    return
  }

  headerController.collapse()

  // Scroll to the last item, then store the new count.
  val bottomIndex = listState.layoutInfo.totalItemsCount - 1
  listState.scrollToItem(bottomIndex, 0)
  // Recording the count makes a repeat call with this count return early.
  scroller.intValue = itemCount
}
