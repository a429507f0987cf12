/*
 * Suspending job that scrolls the owner's scroll state to the stored item index.
 */
package app.compose3

class ScrollResetJob(val owner: ScrollableNode, val scrollState: Int) : suspend (Ff.A_2) -> Unit {
    override suspend fun invoke(scope: Ff.A_2) {
        owner.scrollState.scrollToItem(scrollState)
    }
}
