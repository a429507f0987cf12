/*
 * Reads and writes the user's system prompt choice. Custom prompts go through the system prompt
 * gRPC repository, the selected id lives in user settings, and predefined presets come from
 * PresetsLoader. Every remote call is wrapped by executeGrpcCall with an operation name and
 * returns a FailureResult, where ImageFailure passes through unchanged and ImageSuccess payloads
 * are converted with mapPrompt. getSystemPromptState chains the selected id, the predefined list
 * and resolveSystemPrompt inside a ResultScope, and a FailureException raised there becomes the
 * result.
 */
package app.component

import app.auth2.PurchaseRepository
import app.feedback.AnalyticsTracker
import app.grok.session.ServiceRegistry
import app.result.FailureException
import app.result.FailureResult
import app.result.ImageFailure
import app.result.ImageSuccess
import app.result.util.failure
import app.result.util.toUnitResult
import app.ui.support.executeGrpcCall
import grok_api_v2.SystemPrompt

class SystemPromptStore(
    val grpcClients: ServiceRegistry,
    val authUseCase: PurchaseRepository,
    val analytics: AnalyticsTracker,
    val configManager: PresetsLoader,
) {
    companion object {
        /**
         * Keeps only the first content entry's text, so a prompt with no content or a null first
         * text becomes a CustomPreset with an empty string body.
         */
        fun mapPrompt(prompt: SystemPrompt): CustomPreset {
            val id = GrokCustomizationPresetId(prompt.system_prompt_id)
            val content = prompt.content.firstOrNull()?.text
            return CustomPreset(id, content ?: "")
        }
    }

    suspend fun createSystemPrompt(systemPrompt: String): FailureResult<CustomPreset> {
        // Passes the auth and analytics dependencies plus the operation name to executeGrpcCall,
        // and the other remote calls below follow the same pattern.
        val result = grpcClients.getSystemPromptRepository().executeGrpcCall(authUseCase, analytics, "create_system_prompt") {
            createSystemPrompt(systemPrompt)
        }
        return when (result) {
            is ImageFailure -> result
            is ImageSuccess -> ImageSuccess(mapPrompt(result.value))
        }
    }

    suspend fun getSystemPrompt(promptId: GrokCustomizationPresetId): FailureResult<CustomPreset> {
        val result = grpcClients.getSystemPromptRepository().executeGrpcCall(authUseCase, analytics, "get_system_prompt") {
            getSystemPrompt(promptId)
        }
        return when (result) {
            is ImageFailure -> result
            is ImageSuccess -> ImageSuccess(mapPrompt(result.value))
        }
    }

    suspend fun listSystemPrompts(): FailureResult<CustomPreset?> {
        val result = grpcClients.getSystemPromptRepository().executeGrpcCall(authUseCase, analytics, "list_system_prompts") {
            listSystemPrompts()
        }
        // Only the first stored asset is used, and an empty list gives a success holding null
        // rather than a failure.
        return when (result) {
            is ImageFailure -> result
            is ImageSuccess -> ImageSuccess(result.value.assets.firstOrNull()?.let { mapPrompt(it) })
        }
    }

    suspend fun fetchPromptList() = configManager.loadPresets().prompts.map {
        PredefinedPreset(GrokCustomizationPresetId(it.id), it.title, it.description, it.prompt)
    }

    suspend fun getSelectedSystemPrompt(): FailureResult<*> {
        val selected = getSelectedPromptId()
        // A failed settings read is returned as is, and no selection returns success with null
        // before any preset lookup.
        val promptId = when (selected) {
            is ImageFailure -> return selected
            is ImageSuccess -> selected.value ?: return ImageSuccess(null)
        }
        // A predefined preset wins over a stored custom prompt with the same id
        val globalPrompt = fetchPromptList().find { existing -> existing.id == promptId }
        if (globalPrompt != null) return ImageSuccess(globalPrompt)
        // Otherwise the id is treated as a custom prompt and fetched remotely, so a failed fetch
        // becomes this result.
        return getSystemPrompt(promptId)
    }

    suspend fun getSelectedPromptId(): FailureResult<GrokCustomizationPresetId?> {
        val result = grpcClients.getSettingsClient().executeGrpcCall(authUseCase, analytics, "get_user_settings") {
            getUserSettings()
        }
        return when (result) {
            is ImageFailure -> result
            is ImageSuccess -> {
                val settings = result.value
                // Settings without a preferences map are reported as a failure that carries the
                // settings in its message.
                val preferences = settings.preferences ?: return failure("Missing user preferences: $settings")
                // An absent selectedSystemPromptId key yields success with null, meaning nothing
                // is selected.
                ImageSuccess((preferences["selectedSystemPromptId"] as String?)?.let(::GrokCustomizationPresetId))
            }
        }
    }

    suspend fun getSystemPromptState() = with(ResultScope()) {
        try {
            val selectedSystemPromptId = getSelectedPromptId().bind()
            val availablePresets = fetchPromptList()

            val prompt = resolveSystemPrompt(
                selectedSystemPromptId = selectedSystemPromptId,
                availablePresets = availablePresets
            )

            ImageSuccess(
                CustomizeSettings(
                    selectedPresetId = selectedSystemPromptId,
                    predefinedPresets = availablePresets,
                    customPreset = prompt
                )
            )
        } catch (e: FailureException) {
            e.failure
        }
    }

    // Fetches the selected prompt only when it is not a predefined preset, else falls back to the first stored prompt
    suspend fun ResultScope.resolveSystemPrompt(
        selectedSystemPromptId: GrokCustomizationPresetId?,
        availablePresets: List<PredefinedPreset>,
    ): CustomPreset? {
        // For example, selected id x with presets [a, b] fetches x, while selecting a or selecting
        // nothing skips the fetch.
        val shouldFetchCustomPrompt = selectedSystemPromptId != null
            && (availablePresets.isEmpty() || availablePresets.none { it.id == selectedSystemPromptId })

        val customPrompt = if (!shouldFetchCustomPrompt) {
            null
        } else {
            getSystemPrompt(selectedSystemPromptId!!).bind()
        }
        // A predefined selection, or no selection, falls through to the first stored prompt, which
        // may itself be null.
        if (customPrompt != null) return customPrompt

        return listSystemPrompts().bind()
    }

    /**
     * toUnitResult keeps only success or failure and drops the returned prompt.
     */
    suspend fun updateSystemPrompt(prompt: CustomPreset) = grpcClients.getSystemPromptRepository().executeGrpcCall(authUseCase, analytics, "update_system_prompt") {
        updateSystemPrompt(prompt)
    }.toUnitResult()

    suspend fun setSelectedSystemPrompt(promptId: GrokCustomizationPresetId) = grpcClients.getSettingsClient().executeGrpcCall(authUseCase, analytics, "set_user_settings") {
        setUserSettings(promptId)
    }.toUnitResult()
}
