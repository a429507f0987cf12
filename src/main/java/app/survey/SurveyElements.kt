/*
 * Models a survey's questions as three element kinds behind one sealed interface, each reporting a
 * fixed type string and its element id, plus records for an option and an answered option. Because
 * the interface is sealed, a when over SurveyElement can cover group, choice and text without an
 * else branch. Pair2Item is the only serializable type here, pairing an option's value with
 * whether it was chosen.
 */
package app.survey

import kotlinx.serialization.Serializable

/** One question of a survey shown under a reply: its answer is reported with its type and id. */
sealed interface SurveyElement {
    fun getType(): String

    fun id(): String
}

/** An option of a question: the value reported when it is chosen. */
data class SurveyOption(val value: String)

/** A question whose options are shown as a group. */
data class SurveyGroupElement(val elementId: String, val options: List<SurveyOption>) : SurveyElement {
    override fun getType() = "group"

    override fun id() = elementId
}

/** A question answered by choosing one of its options. */
data class SurveyChoiceElement(val elementId: String, val options: List<SurveyOption>) : SurveyElement {
    override fun getType() = "choice"

    override fun id() = elementId
}

/** A question answered in the user's own words. */
data class SurveyTextElement(val elementId: String) : SurveyElement {
    override fun getType() = "text"

    override fun id() = elementId
}

/** An option of an answered question and whether it was the one chosen. */
@Serializable
data class Pair2Item(val first: String, val second: Boolean)
