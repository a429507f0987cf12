package app.mapping

import app.component.CustomPreset
import app.component.FeedbackSheetState
import app.component.GrokCustomizationPreset
import app.component.GrokCustomizationPresetId
import app.component.GrokCustomizationPresetType
import app.component.PredefinedPreset
import app.component.Unknown

/**
 * The selected preset of the store as customize keeps it: the user's own prompt is Custom; a
 * predefined one is Concise, Formal or Socratic by its id, any other predefined id an unknown kind
 * shown with its title and description.
 */
fun mapSourceType(preset: FeedbackSheetState): GrokCustomizationPreset = when (preset) {
    is CustomPreset -> GrokCustomizationPreset(preset.id, preset.prompt, GrokCustomizationPresetType.CustomPresetSerializable)
    is PredefinedPreset -> GrokCustomizationPreset(
        preset.id,
        preset.prompt,
        when (preset.id) {
            GrokCustomizationPresetId.CONCISE -> GrokCustomizationPresetType.ConcisePresetSerializable
            GrokCustomizationPresetId.FORMAL -> GrokCustomizationPresetType.FormalPresetSerializable
            GrokCustomizationPresetId.SOCRATIC -> GrokCustomizationPresetType.SocraticPresetSerializable
            else -> Unknown(preset.title, preset.description)
        },
    )
}
