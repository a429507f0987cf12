/*
 * Turns the result of loading the first page of soft-deleted conversations into the list's state,
 * replacing whatever the view model held before.
 */
package app.grok.state

import app.grok.conversation2.HistoryPage
import app.result.FailureResult
import app.result.ImageFailure
import app.result.ImageSuccess

/**
 * Shows a loaded first page of the soft-deleted conversations: its items, none of them busy, and
 * whether more can be loaded; a failed load shows the error state.
 */
class StateCollector(private val viewModel: RecentlyDeletedViewModel) : suspend (FailureResult<HistoryPage>) -> Unit {
    override suspend fun invoke(result: FailureResult<HistoryPage>) {
        // Each result replaces the state outright, so items from an earlier page are dropped. A
        // null cursor, as on a last page, makes canLoadMore false.
        viewModel.mutableState.value = when (result) {
            is ImageFailure -> RecentlyDeletedState.Error
            is ImageSuccess -> RecentlyDeletedState.Data(
                items = result.value.items.map { RecentlyDeletedState.Item(it) },
                cursor = result.value.cursor,
                canLoadMore = result.value.cursor != null,
            )
        }
    }
}
