/*
 * Serializable preset record under a fixed serial name, with its id encoded by
 * GrokCustomizationPresetIdSerializer; PresetStateMapper reads id and isCustom to choose a type.
 */
package app.component

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.x.grok.history.settings.customize.InternalPreset")
internal data class InternalPreset(
    @Serializable(with = GrokCustomizationPresetIdSerializer::class)
    val id: GrokCustomizationPresetId,
    val title: String,
    val description: String,
    val prompt: String,
    val isCustom: Boolean
)
