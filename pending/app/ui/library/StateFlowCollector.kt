/*
 * Collects the view model's action events, passing each one to an ActionHandler.
 */
package app.ui.library

import app.actions.ActionHandler

class StateFlowCollector(
    private val viewModel: LibraryViewModel
) {

    suspend fun collectActions() {
        viewModel.actionHolder.events.collect(ActionHandler(12, viewModel))
    }
}
