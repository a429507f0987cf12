/*
 * Loads the page that follows a list snapshot's cursor and appends it to the view model's shared
 * state, keeping isLoading true while it runs. A failed load, or a state that no longer holds a
 * list, leaves the state as it was.
 */
package app.grok.state

import result.ImageFailure
import result.ImageSuccess

class FetchListJob(
    private val viewModel: RecentlyDeletedViewModel,
    private val listState: RecentlyDeletedData,
) {
    suspend fun run() {
        viewModel.isLoading = true
        val loadHistoryDeletedResult =
            viewModel.api.loadHistory(listState.cursor)
        val mutableState = viewModel.mutableState
        // Retries until no other writer has changed the state between the read and the
        // compare-and-set; the merge starts from the latest items, not from the snapshot's items.
        while (true) {
            val current = mutableState.value
            val updated: RecentlyDeletedState =
                when (current) {
                    is InitialState, is ErrorState2 -> current
                    is RecentlyDeletedData -> {
                        when (loadHistoryDeletedResult) {
                            is ImageSuccess -> {
                                val value = loadHistoryDeletedResult.value
                                val existingItems = current.items
                                // The loaded page goes after the items already shown
                                val mergedItems =
                                    existingItems + value.items.map { item ->
                                        RecentlyDeletedItem(
                                            historyItem = item,
                                            isLoading = false
                                        )
                                    }
                                // canLoadMore follows the cursor: with 3 items shown and a 2-item
                                // page that returns a null cursor, the list becomes 5 items and
                                // loading more stops.
                                RecentlyDeletedData(
                                    cursor = value.cursor,
                                    items = mergedItems,
                                    canLoadMore = value.cursor != null
                                )
                            }

                            is ImageFailure -> current
                        }
                    }
                }
            if (mutableState.compareAndSet(current, updated)) break
        }
        viewModel.isLoading = false
    }
}
