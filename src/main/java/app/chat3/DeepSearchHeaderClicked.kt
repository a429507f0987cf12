/*
 * A MessageEvent that carries one chat item; as data classes, events with equal items are equal.
 */
package app.chat3

data class DeepSearchHeaderClicked(
    val item: ChatUiItem
) : MessageEvent
