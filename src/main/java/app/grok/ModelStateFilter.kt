/*
 * Each failure becomes ErrorState, and each success becomes ModelSelectorData with every item
 * copied into a SelectionItem in the same order. The expanded flag is read from internalState at
 * each emission, so the mapping relies on the view model that owns it.
 */
package app.grok

import app.result.ImageFailure
import app.result.ImageSuccess
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Maps the repository's model results to [ScreenState], keeping the current expanded flag.
 */
internal fun ModelSelectorViewModel.getModelStateFlow(): Flow<ScreenState> =
  handle.selectionState.map { r ->
    when (r) {
      is ImageFailure -> ErrorState(internalState.value.expanded)
      is ImageSuccess -> ModelSelectorData(
        expanded = internalState.value.expanded,
        selectedModelName = r.value.selectedModelName,
        selectedModelId = r.value.selectedModelId,
        items = r.value.items.map {
          SelectionItem(
            id = it.id,
            name = it.name,
            description = it.description,
            tags = it.tags,
            mode = it.mode,
            enabled = it.enabled,
            selected = it.selected,
          )
        },
      )
    }
  }
