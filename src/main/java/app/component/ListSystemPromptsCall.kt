/*
 * Fetches system prompts from the repository client, sending a request with filter_type fixed at
 * 1.
 */
package app.component

import grok_api_v2.ListSystemPromptsRequest
import grok_api_v2.SystemPromptRepositoryClient

suspend fun ListSystemPromptsCall(client: SystemPromptRepositoryClient) =
    client.ListSystemPrompts().execute(
        ListSystemPromptsRequest(
            filter_type = 1,
        ),
    )
