package app.grok

import app.model.ModelId
import app.wire.model.ModelMode

/**
 * One repository model as shown in the list, alongside ModelDefaultItem.
 */
internal data class ModelItem(
  @JvmField val id: ModelId,
  @JvmField val tags: String,
  override val name: String,
  override val mode: ModelMode,
  override val description: String,
  override val selected: Boolean,
  override val enabled: Boolean,
) : ModelItemState, models.ModelEntry {
  // The picker's names: a model that is not enabled is locked.
  override val title get() = name
  override val isSelected get() = selected
  override val isLocked get() = !enabled
}
