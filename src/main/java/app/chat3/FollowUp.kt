/*
 * A follow-up suggestion with its type, QUERY by default, and an optional model id.
 */
package app.chat3

import grok_api.FollowUpSuggestion

data class FollowUp(
    val content: FollowUpSuggestion?,
    val type: FollowUpType = FollowUpType.QUERY,
    val modelId: String? = null,
)
