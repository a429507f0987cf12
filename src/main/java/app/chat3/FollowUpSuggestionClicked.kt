/*
 * A MessageEvent that wraps one FollowUp; MessageContentLayout sends it when a suggestion is
 * clicked.
 */
package app.chat3

data class FollowUpSuggestionClicked(
    val followUp: FollowUp
) : MessageEvent
