/*
 * Collects the view model's store state and branches on each RecentlyDeletedState case, taking no
 * action in any branch.
 */
package app.grok.state

import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.StateCollectingLambda(viewModel: RecentlyDeletedViewModel) {
    viewModel.store.state.collect{
        when(it){
            is RecentlyDeletedState.Data -> {}
            RecentlyDeletedState.Error -> {}
            RecentlyDeletedState.Loading -> {}
        }

    }
}
