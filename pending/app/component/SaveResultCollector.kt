/*
 * Submits the selection and routes the outcome. On success it maps the returned preset into a
 * ChatUiState, passes it to the output callback and then calls the repository callback. On failure
 * it emits SAVE_FAILED.
 */
package app.component

import app.result.FailureResult
import app.result.ImageSuccess

internal class SaveResultCollector(private val viewModel: ItemsComponent) {
    suspend operator fun invoke() {
        val result = ItemsComponent.submitSelection(viewModel)
        when (result) {
            is ImageSuccess -> {
                // Because the cast is nullable, a null value reaches the output callback as null.
                val value = result.value as InternalPreset?
                val internalPreset = value?.let {
                    val presetState = PresetStateMapper.mapToState(it)
                    ChatUiState(it.id, it.instruction, presetState)
                }
                viewModel.callbacks.output.invoke(internalPreset)
                viewModel.callbacks.repository.invoke()
            }
            is FailureResult -> viewModel.statusFlow.emit(CustomizeEvent.SAVE_FAILED)
        }
    }
}
