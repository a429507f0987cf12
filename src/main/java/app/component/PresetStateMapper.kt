/*
 * Maps a saved preset to a preset type. The three known ids are checked first, then the custom
 * flag, and anything else becomes Unknown with the preset's title and description.
 */
package app.component

internal object PresetStateMapper {

    fun mapToState(preset: InternalPreset): GrokCustomizationPresetType = when {
        preset.id == GrokCustomizationPresetId.CONCISE -> {
            GrokCustomizationPresetType.ConcisePresetSerializable
        }
        preset.id == GrokCustomizationPresetId.FORMAL -> {
            GrokCustomizationPresetType.FormalPresetSerializable
        }
        preset.id == GrokCustomizationPresetId.SOCRATIC -> {
            GrokCustomizationPresetType.SocraticPresetSerializable
        }
        // Checked after the ids, so a CONCISE preset with isCustom true still maps to
        // ConcisePresetSerializable.
        preset.isCustom -> {
            GrokCustomizationPresetType.CustomPresetSerializable
        }
        else -> {
            Unknown(
                title = preset.title,
                description = preset.description,
            )
        }
    }

    val DEFAULT_STATE = Instruction("", false)
}
