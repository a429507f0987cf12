/*
 * Turns a feedback sheet's preset into a customisation preset. Either kind of preset is first made
 * into an InternalPreset. Its id, its prompt and the kind the mapper derives from it then form the
 * result.
 */
package app.mapping

import app.component.CustomPreset
import app.component.FeedbackSheetState
import app.component.GrokCustomizationPreset
import app.component.InternalPreset
import app.component.PredefinedPreset
import app.component.PresetStateMapper

/**
 * The selected preset of the store as customize keeps it: the preset as an [InternalPreset] (the
 * user's own prompt is custom), its kind by [PresetStateMapper]: Concise, Formal or Socratic by a
 * built-in id, then Custom, any other predefined id an unknown kind with its title and description.
 */
fun mapSourceType(preset: FeedbackSheetState): GrokCustomizationPreset {
    // A custom preset has no title or description, so both are empty strings; only a predefined
    // preset passes them on to the mapper.
    val internal = when (preset) {
        is CustomPreset -> InternalPreset(preset.id, "", "", preset.prompt, isCustom = true)
        is PredefinedPreset -> InternalPreset(preset.id, preset.title, preset.description, preset.prompt, isCustom = false)
    }
    return GrokCustomizationPreset(internal.id, internal.prompt, PresetStateMapper.mapToState(internal))
}
