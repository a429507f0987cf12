/*
 * Runs GetSystemPrompt on a request holding the preset id's raw value and returns its result.
 */
package app.component

import grok_api_v2.GetSystemPromptRequest
import grok_api_v2.SystemPromptRepositoryClient

internal suspend fun SystemPromptRepositoryClient.getSystemPromptSuspend(
    id: GrokCustomizationPresetId
): Any? {
    return GetSystemPrompt()
        .execute(GetSystemPromptRequest(id = id.value))
}
