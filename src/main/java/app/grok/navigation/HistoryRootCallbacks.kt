/*
 * onBack is the only abstract method, which makes this a fun interface; onOpenConversation does
 * nothing unless it is overridden.
 */
package app.grok.navigation

/**
 * What the history root asks of its host: back with nothing left on its own stack leaves it; a
 * conversation chosen in the history opens in the host's chat.
 */
fun interface HistoryRootCallbacks {
    fun onBack()

    fun onOpenConversation(conversationId: String) {}
}
