/*
 * A single-method callback type whose call asks a paged list for its next page.
 */
package app.paging

/** Asks a paged list for its next page (app.ui.loading.LoadingSpinnerContent calls it while it shows). */
fun interface LoadMoreAction {
    fun loadMore()
}
