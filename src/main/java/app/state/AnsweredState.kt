/*
 * Marks one survey element of an agent reply as answered by adding its id to the survey's answered
 * collection, as a function applied to a chat item.
 */
package app.state

import app.chat3.ChatUiItem

/** A chat item's update: the survey element [elementId] of its reply answered ([kind]: the release build's tag). */
class AnsweredState(private val elementId: String, val kind: Int) : (ChatUiItem) -> ChatUiItem {
    override fun invoke(item: ChatUiItem): ChatUiItem {
        // Items without an agent reply or without a survey come back unchanged.
        val reply = item.agentMessage ?: return item
        val survey = reply.survey ?: return item
        return item.copy(agentMessage = reply.copy(survey = survey.copy(answered = survey.answered + elementId)))
    }
}
