/*
 * Pairs one paged item with the cursor of the page that returned it.
 */
package app.feed.paging

data class CursorItem(val item: Any?, val cursor: String?)
