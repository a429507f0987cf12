/*
 * Collects the controller's state flow, handing each value to onStateCollected.
 */
package app.chat3

class ObserveStateCoroutine(val viewModel: ChatController) {
    suspend fun invoke() {
        viewModel.uiStateFlow.collect { value -> viewModel.onStateCollected(value) }
    }
}
