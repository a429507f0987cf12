/*
 * Sends CreateSystemPrompt a request named "Custom" whose single content entry wraps the name
 * argument, and returns whatever the execution yields.
 */
package app.component

import java.util.Collections as CollectionUtils
import grok_api_v2.ContentRequest
import grok_api_v2.CreateSystemPromptRequest
import grok_api_v2.SystemPromptRepositoryClient

internal suspend fun SystemPromptRepositoryClient.createSystemPromptSuspend(
    name: String
): Any? {
    return CreateSystemPrompt()
        .execute(
            CreateSystemPromptRequest(
                name = "Custom",
                content = CollectionUtils.singletonList(ContentRequest(name))
            )
        )
}
