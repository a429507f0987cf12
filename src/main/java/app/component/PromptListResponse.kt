package app.component

/** The predefined presets that the remote config `android_grok_customization` lists. */
data class PromptListResponse(val prompts: List<PresetDraft>)
