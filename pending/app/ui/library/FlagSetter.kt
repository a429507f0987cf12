/*
 * Fetches the flag from the data source, then stores it as topUiFlag through an atomic copy of the
 * view model's flag state.
 */
package app.ui.library

import app.flags.FlagDataSource
import kotlinx.coroutines.flow.update

class FlagSetter(
    private val dataSource: FlagDataSource,
    private val viewModel: LibraryViewModel
) {

    suspend fun setFlag() {

        val newValue = dataSource.fetchFlag()

        viewModel._flagState.update {
            it.copy(
                topUiFlag = newValue
            )
        }
    }

}
