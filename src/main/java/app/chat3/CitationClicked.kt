/*
 * A MessageEvent that carries a chat item and the card attachment id it refers to.
 */
package app.chat3

data class CitationClicked(
    val item: ChatUiItem,
    val cardAttachmentId: CardAttachmentId
) : MessageEvent
