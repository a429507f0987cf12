/*
 * Reads the "presets" list from the ANDROID_GROK_CUSTOMIZATION config and turns each usable entry
 * into a PresetDraft inside a PromptListResponse.
 */
package app.component

import app.feedback.FeatureConfigRepository
import app.feedback.OfferKey

class PresetsLoader(
  private val configRepository: FeatureConfigRepository
) {
  suspend fun loadPresets(): PromptListResponse {
    val config =
      configRepository.getConfig(
        OfferKey.ANDROID_GROK_CUSTOMIZATION
      )
    // Entries in the list that are not maps are dropped here.
    val presets = config.getList("presets").filterIsInstance<Map<*, *>>()
    // An entry missing id, title, description or prompt, or holding a non-string in any of them,
    // is skipped instead of failing the list; for example, a map with only id and title yields
    // nothing.
    return PromptListResponse(
      prompts =
        presets.mapNotNull { prompt ->
          PresetDraft(
            id = prompt["id"] as? String ?: return@mapNotNull null,
            title =
              prompt["title"] as? String
                ?: return@mapNotNull null,
            description =
              prompt["description"] as? String
                ?: return@mapNotNull null,
            prompt =
              prompt["prompt"] as? String
                ?: return@mapNotNull null
          )
        }
    )
  }
}
