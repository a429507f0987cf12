/*
 * Library event for a click on a media list item, carrying that item.
 */
package app.ui.library

data class OnMediaItemClicked(val item: ListItem) : LibraryEvent {
}
