package app.component

/**
 * Represents a selectable customization preset.
 */
data class Preset(
  val id: GrokCustomizationPresetId,
  val type: GrokCustomizationPresetType,
  val isSelected: Boolean
)
