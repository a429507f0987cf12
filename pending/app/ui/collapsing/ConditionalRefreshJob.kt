/*
 * When run, calls headerState.reset() only if the screen state has a pending value, and otherwise
 * does nothing.
 */
package app.ui.collapsing

import Ff.A_2

import collapsing.CollapsingHeaderState

import screen.ScreenState

class ConditionalRefreshJob(
    val state: ScreenState,
    val headerState: CollapsingHeaderState,
) : suspend (A_2) -> Unit {
    override suspend fun invoke(scope: A_2) {
        if (state.pending != null) {
            headerState.reset()
        }
    }
}
