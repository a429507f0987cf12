package app.component

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Internal state holding the full list of saved presets and the selected preset id.
 */
@Serializable
@SerialName("com.x.grok.history.settings.customize.InternalState")
internal data class InternalState(
    @Serializable(with = GrokCustomizationPresetIdSerializer::class)
    val selectedPresetId: GrokCustomizationPresetId?,
    val presets: List<InternalPreset>
)
