/*
 * Library event carrying an item's changed title; equality compares the title.
 */
package app.ui.library

data class OnItemTitleChanged(val title: String) : LibraryEvent {
}
