/*
 * Writes a custom preset's prompt text into an existing system prompt through the repository
 * client.
 */
package app.component

import grok_api_v2.Content
import grok_api_v2.SystemPromptRepositoryClient
import grok_api_v2.UpdateSystemPromptRequest

/**
 * The draft's id selects which prompt is updated. The name is always sent as "Custom", and the
 * whole prompt text goes in one content entry.
 */
suspend fun UpdateSystemPromptCall(client: SystemPromptRepositoryClient, draft: CustomPreset) =
    client.UpdateSystemPrompt().execute(
        UpdateSystemPromptRequest(
            system_prompt_id = draft.id.value,
            name = "Custom",
            content = listOf(
                Content(text = draft.prompt),
            ),
        ),
    )
