/*
 * Snapshot of the chosen preset id (null when none is chosen), the predefined presets and an
 * optional custom preset.
 */
package app.component

data class CustomizeSettings(
  val selectedPresetId: GrokCustomizationPresetId?,
  val predefinedPresets: List<PredefinedPreset>,
  val customPreset: CustomPreset?
) {
  override fun toString(): String =
    "Settings(selectedPresetId=$selectedPresetId, predefinedPresets=$predefinedPresets, customPreset=$customPreset)"
}
