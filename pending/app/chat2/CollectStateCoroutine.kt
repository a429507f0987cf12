/*
 * Forwards each customization state value to a kind-1 ChatFlowCollector and never returns.
 */
package app.chat2

suspend fun collectState(args: ConversationArgs, viewModel: ChatComponent): Nothing {
    args.grokCustomizationState.collect(ChatFlowCollector(viewModel, 1))
}
