/*
 * Serializable customization state under a fixed serial name; by default it is disabled with no
 * preset selected.
 */
package app.component

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.x.grok.history.settings.customize.GrokCustomizationState")
internal data class GrokCustomizationState(
    val isEnabled: Boolean = false,
    val selectedPreset: GrokCustomizationPreset? = null,
)
