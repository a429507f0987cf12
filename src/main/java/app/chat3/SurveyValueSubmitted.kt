/*
 * Message event bundling a chat item, a survey element and a string value.
 */
package app.chat3

import survey.SurveyElement

data class SurveyValueSubmitted(
    val messageItem: ChatUiItem,
    val element: SurveyElement,
    val value: String
) : MessageEvent
