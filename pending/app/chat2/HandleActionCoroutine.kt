/*
 * Records the step on the sync controller and gates the action on that controller's consent
 * answer. When consent is given, a ConversationEvent's source event goes to onEvent and a
 * ClearChatEvent triggers the voice controller.
 */
package app.chat2

suspend fun handleAction(owner: ChatComponent, step: Int, action: ChatAction?) {
    owner.syncController.update(step)
    val hasConsented = owner.syncController.isAllowed() as Boolean?
    
    if (hasConsented == null || !hasConsented) {
        owner.effects().h(ChatItem)
        return
    }
    
    owner.effects().h(MessageAction)
    
    when (action) {
        null -> {}
        is ConversationEvent -> {
            if (action.sourceEvent != null) {
                owner.onEvent(action.sourceEvent)
            }
        }
        is ClearChatEvent -> {
            owner.voiceControllerHolder.trigger()
        }
    }
}
