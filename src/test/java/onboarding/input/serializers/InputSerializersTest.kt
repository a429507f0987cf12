/*
 * Compares the hand-written onboarding serializers with the models' plugin-generated ones. An
 * input decoded by the hand-written serializer must equal the plugin's result and encode back to
 * the identical string. An absent optional element keeps its default. A missing required element
 * fails as a MissingFieldException that names the element.
 */
package onboarding.input.serializers

import app.onboarding.serializers2.TweetContextSerializer
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.InputLinkType
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.TypeaheadSearchInput
import kotlinx.serialization.MissingFieldException
import onboarding.serializers.SurveyKeySerializer
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** The onboarding flows' hand-written serializers against the models' own (the plugin's). */
class InputSerializersTest {
    private val json = Json

    @Test
    fun anInputDecodesAsThePluginsSerializerAndKeepsTheDefaultOfAnAbsentOptionalElement() {
        val wire = """{"link":{"link":"next"},"selectedItemId":"42"}"""
        val decoded = json.decodeFromString(TypeaheadSearchInputSerializer, wire)
        // The same wire string through both serializers must give equal models.
        assertEquals(json.decodeFromString(TypeaheadSearchInput.serializer(), wire), decoded)
        // Encoding the decoded model gives back the same string, so names and element order match
        // the wire.
        assertEquals(wire, json.encodeToString(TypeaheadSearchInputSerializer, decoded))

        // selectedItemId is absent, and the result equals a model built from the link alone.
        assertEquals(TypeaheadSearchInput(InputLinkType("next")), json.decodeFromString(TypeaheadSearchInputSerializer, """{"link":{"link":"next"}}"""))
    }

    @Test
    fun aRequiredElementThatDidNotArriveIsAMissingField() {
        val missing = assertThrows(MissingFieldException::class.java) {
            json.decodeFromString(TypeaheadSearchInputSerializer, """{"selectedItemId":"42"}""")
        }
        // Only link is reported, though selectedItemId was given.
        assertEquals(listOf("link"), missing.missingFields)
        assertThrows(MissingFieldException::class.java) { json.decodeFromString(TweetContextSerializer, """{"tweetId":7}""") }
        // A Java model: SurveyKey's own seen-mask constructor refuses a key without its version.
        assertEquals(listOf("surveyVersion"), assertThrows(MissingFieldException::class.java) {
            // Only surveyVersion is reported missing when surveyId alone is given.
            json.decodeFromString(SurveyKeySerializer, """{"surveyId":7}""")
        }.missingFields)
    }
}
