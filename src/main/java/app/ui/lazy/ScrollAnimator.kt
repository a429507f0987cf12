/*
 * Scrolls a lazy list by a distance taken from its item count, over a 2000 ms tween.
 */
package app.ui.lazy

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.gestures.animateScrollBy

/**
 * 以 2000 毫秒的动画把列表滚动 fraction × 项目总数 − 1 的距离。
 */
class ScrollAnimator(
    private val scrollState: LazyListState,
    val fraction: Float
) {
    suspend fun animate() {
        val total = scrollState.layoutInfo.totalItemsCount
        // With fraction 0.5 and 10 items, this gives 0.5 × 10 − 1 = 4 pixels; with an empty list
        // it gives −1.
        val distance = fraction * total - 1
        scrollState.animateScrollBy(
            distance,
            androidx.compose.animation.core.tween(2000)
        )
    }
}
