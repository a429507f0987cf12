/*
 * Looks up the selected state and writes it into the component's state flow.
 */
package app.component

internal class StateLoadCollector(private val viewModel: ItemsComponent) {
    suspend operator fun invoke() {
        val stateFlow = viewModel.stateFlow()
        val selected = ItemsComponent.findSelected(viewModel)
        stateFlow.value = selected
    }
}
