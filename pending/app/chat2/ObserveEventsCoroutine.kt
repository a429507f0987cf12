/*
 * Collects the conversation controller's source flow through an ActionCollector that wraps a
 * kind-0 ChatFlowCollector.
 */
package app.chat2

suspend fun observeEvents(owner: ChatComponent) {
    owner.conversationController.source.flow.collect(ActionCollector(ChatFlowCollector(owner, 0), 1))
}
