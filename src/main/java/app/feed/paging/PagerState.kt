/*
 * Tracks how far a media pager's loading has gone. Every state carries the items loaded so far, so
 * a reader can call items() without checking which state it has. A failed request keeps the
 * earlier items. LoadMode says whether a page is added to the items or replaces them. A gallery
 * pager's caches are reached through its request client.
 */
package app.feed.paging

import app.media.logging.PostCaches
import gallery.GalleryPager

/**
 * What a [MediaPostPager] holds: the items loaded so far (each with the cursor of its page) and
 * where loading stands.
 */
sealed interface PagerState {
    fun items(): List<CursorItem>
}

/** Nothing loaded yet. */
class InitialState : PagerState {
    /**
     * Always empty, so a list drawn from any state starts blank before the first page arrives.
     */
    override fun items(): List<CursorItem> = emptyList()
}

/** A page request is in flight; [isRefreshing] when it is the first page. */
data class LoadedState(val items: List<CursorItem>, val isRefreshing: Boolean) : PagerState {
    override fun items(): List<CursorItem> = items
}

/** The last page request failed; the items loaded before stay. */
data class ErrorState2(val items: List<CursorItem>, val error: Throwable) : PagerState {
    override fun items(): List<CursorItem> = items
}

/** A page arrived and was added to (or replaced) the items. */
data class AppendedState(val items: List<CursorItem>) : PagerState {
    override fun items(): List<CursorItem> = items
}

/** How a fetched page joins the items: added to them, or in their place (a refresh). */
enum class LoadMode { Append, Override }

/** The caches a gallery pager updates with each page: its request's client. */
val GalleryPager.postCaches: PostCaches get() = client
