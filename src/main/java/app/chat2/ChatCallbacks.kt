/*
 * One callback class whose kind picks its behaviour. Kind 0 loads a chat item's user message back
 * into the input for editing, kind 1 passes an error kind to the redirect callback, and any other
 * kind records a photos-opened event before passing the chat event to the photo callback.
 */
package app.chat2

import app.chat3.ChatEvent
import app.chat3.ChatUiItem
import app.feedback.AnalyticsEvent
import app.login.ErrorKind

internal class ChatCallbacks(private val owner: ChatComponent, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val item = p1 as ChatUiItem
                val userMessage = item.userMessage
                
                // A message with no parent response starts a fresh chat before it is loaded for
                // editing.
                if (userMessage.parentResponseId == null) {
                    owner.startNewChat(true)
                }
                
                val stateFlow = owner.getStateFlow()
                
                // Retries until the edited copy is written over an unchanged state, so a
                // concurrent update is not overwritten.
                do {
                    val t = stateFlow.value
                } while (!stateFlow.compareAndSet(t, (t as ChatState).copy(query = userMessage.message, isEditing = true, requestFocus = true, parentResponseId = userMessage.parentResponseId)))
            }
            1 -> {
                val kind = p1 as ErrorKind
                owner.callbacks.redirectCallback.invoke(kind)
            }
            else -> {
                // Photo callback
                val ev = p1 as ChatEvent
                owner.analyticsTracker.track(AnalyticsEvent.CHAT_PHOTOS_OPENED)
                owner.callbacks.photoCallback.invoke(ev)
            }
        }
    }
}
