/*
 * Converts an API model description into an unselected GrokModel for the selector, using the
 * mode-specific name and description when additional info is requested.
 */
package app.grok

import app.model.ModelId
import app.wire.model.ModelMode
import grok_api.ModelDescription

object ModelOptionMapper {
    fun toModelOption(
        proto: ModelDescription,
        isModelOverride: Boolean,
        shouldShowAdditionalInfoInModelSelector: Boolean
    ): GrokModel {
        val baseName = if (shouldShowAdditionalInfoInModelSelector && proto.mode_name.isNotBlank()) {
            proto.mode_name
        } else {
            proto.name
        }

        // A badge is appended in parentheses, so the name Grok with the badge beta gives Grok
        // (beta).
        val name = if (proto.badge_text.isNotBlank()) {
            "$baseName (${proto.badge_text})"
        } else {
            baseName
        }

        val modelId = ModelId(proto.model_id)
        val modeDescription = proto.mode_description
        // Any non-null mode description wins, even a blank one, whereas mode_name must be
        // non-blank.
        val description = if (shouldShowAdditionalInfoInModelSelector && modeDescription != null) {
            modeDescription
        } else {
            proto.description
        }
        // A model is enabled only when it is an override, its tags are comma-joined, and a missing
        // mode becomes unknown.
        return GrokModel(
            id = modelId,
            name = name,
            description = description,
            normalModelIdentifier = proto.model_id,
            selected = false,
            enabled = isModelOverride,
            tags = proto.tags.joinToString(),
            mode = proto.model_mode ?: ModelMode.MODEL_MODE_UNKNOWN
        )
    }
}
