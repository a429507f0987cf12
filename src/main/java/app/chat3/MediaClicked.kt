/*
 * A MessageEvent that carries a media list and a selected index; nothing checks the index against
 * the list's range.
 */
package app.chat3

data class MediaClicked(
    val items: List<Any?>,
    val selectedIndex: Int
) : MessageEvent
