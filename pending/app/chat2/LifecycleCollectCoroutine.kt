/*
 * Runs collectState for these args inside ComposeHelpers.whenStarted, using the component's
 * lifecycle and the given context.
 */
package app.chat2

import kotlin.coroutines.CoroutineContext

suspend fun lifecycleCollect(viewModel: ChatComponent, context: CoroutineContext, args: ConversationArgs) {
    val lifecycle = viewModel.componentContext.lifecycle
    ComposeHelpers.whenStarted(lifecycle, context) {
        collectState(args, viewModel)
    }
}
