/*
 * Scrolls a list to pageIndex and pageSize through ScrollAnimations.animateTo, using the step
 * count and motion spec from the owner's current uiState.
 */
package app.chat

import app.list.ListLambda
import app.scroll.ScrollSession
import app.ui.ScrollAnimations

class LoadPageCoroutine(val owner: ClearChatEvent, val pageIndex: Int, val pageSize: Int) {

    suspend operator fun invoke(scope: ScrollSession) {
        val listLambda = ListLambda(scope, owner, 1)
        // Steps are scaled by 100, so 3 gives 300.
        val steps = owner.uiState.value.scrollSteps * 100
        val motionSpec = owner.uiState.value.motionSpec
        ScrollAnimations.animateTo(listLambda, pageIndex, pageSize, steps, motionSpec)
    }
}
