/*
 * Serializable preset made of an id, a prompt and a type; the id goes through
 * GrokCustomizationPresetIdSerializer as a one-field structure.
 */
package app.component

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.x.grok.history.settings.customize.GrokCustomizationPreset")
data class GrokCustomizationPreset(
  @Serializable(with = GrokCustomizationPresetIdSerializer::class)
  val id: GrokCustomizationPresetId,
  val prompt: String,
  val type: GrokCustomizationPresetType
)
