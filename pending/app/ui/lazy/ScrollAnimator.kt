package app.ui.lazy

import A5.a_2
import B2.K_2
import app.animation.e_2

/**
 * 以 2000 毫秒的动画把列表滚动 fraction × 项目总数 − 1 的距离。
 */
class ScrollAnimator(
    private val scrollState: K_2,
    val fraction: Float
) {
    suspend fun animate() {
        val total = scrollState.h().n
        // Example: fraction 0.5 with total 10 gives 0.5 × 10 − 1 = 4.
        val distance = fraction * total - 1
        a_2.f(
            scrollState,
            distance,
            e_2.p(2000)
        )
    }
}
