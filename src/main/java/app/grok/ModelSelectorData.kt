/*
 * Holds the picker's loaded state: its expanded flag, items and current selection. withExpanded
 * returns an updated copy.
 */
package app.grok

import app.model.ModelId

internal data class ModelSelectorData(
  val expanded: Boolean,
  val items: List<SelectionItem>,
  val selectedModelName: String?,
  val selectedModelId: ModelId?,
) : ScreenState {
  override fun withExpanded(expand: Boolean): ScreenState = copy(expanded = expand)

  override fun isExpanded(): Boolean = expanded
}
