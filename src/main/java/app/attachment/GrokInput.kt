/*
 * Carries the model selection state, the selector click callback and whether the selector is
 * expanded.
 */
package app.attachment

import app.model.ModelSelectionState

data class GrokInput(
    val selectedModelState: ModelSelectionState,
    val onModelSelectorClicked: () -> Unit,
    val isModelSelectorExpanded: Boolean
)
