/*
 * Wraps a preset identifier string in a serializable data class that compares by value, with
 * constants for the custom draft and three named presets.
 */
package app.component

import kotlinx.serialization.Serializable

@Serializable
data class GrokCustomizationPresetId(val value: String) {
    companion object {
        val CUSTOM_DRAFT = GrokCustomizationPresetId(value = "custom_draft")
        val CONCISE = GrokCustomizationPresetId(value = "concise")
        val FORMAL = GrokCustomizationPresetId(value = "formal")
        val SOCRATIC = GrokCustomizationPresetId(value = "socratic")
    }
}
