package app.actions3

import B2.K_2
import collapsingheader.HeaderState
import app.dispatch4.f0_2
import app.dispatch4.o0_2

suspend fun scrollToItemCoroutine(
  itemCount: Int,
  headerController: HeaderState,
  listState: K_2,
  scrollerState: f0_2) {

  val scroller = scrollerState as o0_2

  // Returns early when empty, or when the count has not grown past the stored one.
  if (itemCount == 0 || itemCount <= scroller.f()) {
    return
  }

  headerController.animateToMinHeight()

  // Scroll to the last item, then store the new count.
  val bottomIndex = listState.h().n - 1
  listState.f(bottomIndex, 0)
  // Recording the count makes a repeat call with this count return early.
  scroller.h(itemCount)
}
