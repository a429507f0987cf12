/*
 * Toggles or clears one part of a chat item, chosen by a numeric kind, as a function that can be
 * passed wherever an item update is expected.
 */
package app.chat3

/**
 * An update of one chat item, by [kind] (the release build's tag): 27 opens or closes the reply's
 * deep search, 29 its reasoning, 28 takes the notice under the item away (the upgrade was taken).
 */
class ItemUpdate(val kind: Int) : (ChatUiItem) -> ChatUiItem {
    /**
     * Any other kind returns the item unchanged, and so do 27 or 29 on an item with no reply; 27
     * also leaves a reply without a deep search as it is.
     */
    override fun invoke(item: ChatUiItem): ChatUiItem = when (kind) {
        27 -> item.copy(agentMessage = item.agentMessage?.let { reply ->
            reply.copy(deepSearch = reply.deepSearch?.let { it.copy(isExpanded = !it.isExpanded) })
        })
        29 -> item.copy(agentMessage = item.agentMessage?.let { it.copy(reasoningOpen = !it.reasoningOpen) })
        28 -> item.copy(notice = null)
        else -> item
    }
}
