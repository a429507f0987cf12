/*
 * Gives the prompt repository and settings clients typed suspend calls. Two cast what the clients'
 * own suspend methods return; the rest pass the client to a call object that does the work.
 */
package app.component

import grok_api.SettingsClient
import grok_api.UserSettings
import grok_api_v2.ListSystemPromptsResponse
import grok_api_v2.SystemPrompt
import grok_api_v2.SystemPromptRepositoryClient

// The backend calls of the customization store, in the form SystemPromptStore calls them.

/** Stores [systemPrompt] as the user's custom prompt. */
suspend fun SystemPromptRepositoryClient.createSystemPrompt(systemPrompt: String): SystemPrompt =
    createSystemPromptSuspend(systemPrompt) as SystemPrompt

/**
 * Fetches one prompt by preset id; a result other than a SystemPrompt throws ClassCastException.
 */
suspend fun SystemPromptRepositoryClient.getSystemPrompt(promptId: GrokCustomizationPresetId): SystemPrompt =
    getSystemPromptSuspend(promptId) as SystemPrompt

suspend fun SystemPromptRepositoryClient.listSystemPrompts(): ListSystemPromptsResponse = ListSystemPromptsCall(this)

suspend fun SystemPromptRepositoryClient.updateSystemPrompt(prompt: CustomPreset): SystemPrompt = UpdateSystemPromptCall(this, prompt)

/**
 * Returns the settings in which setUserSettings keeps the selected preset id.
 */
suspend fun SettingsClient.getUserSettings(): UserSettings = GetUserSettingsCall(this)

/** Keeps [promptId] as the selected preset, in the user's preferences (`selectedSystemPromptId`). */
suspend fun SettingsClient.setUserSettings(promptId: GrokCustomizationPresetId) = SetUserSettingsCall(this, promptId)
