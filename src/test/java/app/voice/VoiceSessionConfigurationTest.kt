/*
 * Checks, without Android, how the chosen voice and personality become a SessionUpdate, which
 * voices filterVoices offers and marks as selected, and how SessionUpdate, VoiceServerEvent and
 * PongPayload map to and from the wire JSON. The same two-personality, three-voice GrokVoiceConfig
 * feeds the session and filter tests.
 */
package app.voice

import app.voice.config.GrokVoiceConfig
import app.voice.config.VoiceConfig as SessionConfig
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

/** The session configuration, the voice filter and the voice wire formats (pure). */
class VoiceSessionConfigurationTest {
    /**
     * Of these voices, "robot" is never offered by filterVoices, and the tests below lean on that.
     */
    private val stream = GrokVoiceConfig(
        enabled = true,
        personalities = listOf(
            PersonalityConfig("assistant", "Help.", "Assistant", enableSearch = false, mature = false, kids = false),
            PersonalityConfig("romantic", "Love.", "Romantic", enableSearch = true, mature = true, kids = false),
        ),
        voices = listOf(
            VoiceConfig("eve", "Eve", "Calm", false, "Speak softly. "),
            VoiceConfig("Ara", "Ara", "Warm", false, "Speak warmly. "),
            VoiceConfig("robot", "Robot", "Odd", false, "Beep. "),
        ),
    )

    @Test
    fun theChosenVoiceAndPersonalityMakeTheSessionForTheUser() {
        // Picks a personality and a voice by id; the personality decides enableSearch.
        val config = SessionConfig.from(stream, personality = "romantic", voice = "Ara")
        val update = buildSessionConfiguration(config, "Sam")
        assertEquals(
            SessionUpdate(
                voice = "Ara",
                enableSearch = true,
                turnDetection = TurnDetection("server_vad"),
                instructions = "Speak warmly. You are speaking with Sam. Do not repeat the name unless necessary.Romantic",
            ),
            update,
        )
    }

    @Test
    fun withNothingChosenTheFirstOfEachServesAndWithoutVoicesThereIsNoSession() {
        // With no name, the sentence naming the user is left out. With nothing chosen, the first
        // personality and the first voice are used.
        val update = buildSessionConfiguration(SessionConfig.from(stream), null)!!
        assertEquals("eve", update.voice)
        assertEquals(false, update.enableSearch)
        assertEquals("Speak softly. Assistant", update.instructions)

        // With no voices there is no session update at all, and null is returned.
        assertNull(buildSessionConfiguration(SessionConfig.from(stream.copy(voices = emptyList())), "Sam"))
    }

    @Test
    fun onlyAllowedVoicesAreOfferedAndOneIsAlwaysChosen() {
        // "robot" is left out whatever is chosen.
        assertEquals(listOf("eve", "Ara"), filterVoices(null, stream.voices).map { it.id })
        // Choosing a voice that is not offered selects the first offered one, so one voice is
        // always selected.
        assertEquals(listOf(true, false), filterVoices("robot", stream.voices).map { it.selected })
        assertEquals(listOf(false, true), filterVoices("Ara", stream.voices).map { it.selected })
        val twice = stream.voices + VoiceConfig("Ara", "Ara 2", "Warm", true, "Speak. ")
        // Two offered voices that share the chosen id are both selected.
        assertEquals(listOf(false, true, true), filterVoices("Ara", twice).map { it.selected })
        // If only "robot" is given, nothing is offered and nothing can be selected.
        assertEquals(emptyList<VoiceOption>(), filterVoices("Ara", stream.voices.takeLast(1)))
    }

    @Test
    fun aSessionUpdateCarriesOnlyItsSetFieldsUnderTheirWireKeys() {
        // Unset fields are left out, and the keys are snake_case.
        assertEquals("""{"enable_vision":true}""", Json.encodeToString(SessionUpdate.serializer(), SessionUpdate(enableVision = true)))
        // The positional arguments are voice, enableSearch, turnDetection, instructions and
        // enableVision. TurnDetection() defaults to the "server_vad" type.
        val full = SessionUpdate("Ara", true, TurnDetection(), "Hi.", false)
        val text = Json.encodeToString(SessionUpdate.serializer(), full)
        assertEquals(
            """{"voice":"Ara","enable_search":true,"turn_detection":{"type":"server_vad"},"instructions":"Hi.","enable_vision":false}""",
            text,
        )
        // The encoded text decodes back to an equal update.
        assertEquals(full, Json.decodeFromString(SessionUpdate.serializer(), text))
        // The default Json refuses an unknown key such as "speed", so only the declared fields are
        // accepted.
        assertThrows(Exception::class.java) { Json.decodeFromString(SessionUpdate.serializer(), """{"speed":2}""") }
    }

    @Test
    fun theAgentsEventsAreToldApartByTypeAndUnknownOnesAreOther() {
        fun event(json: String) = voiceJson.decodeFromString(VoiceServerEvent.serializer(), json)
        // Extra fields such as "response" are ignored; the event decodes by its "type" to the
        // object.
        assertEquals(ResponseCreatedEvent, event("""{"type":"response.created","response":{"id":"r"}}"""))
        assertEquals(model.ConversationId("c-1"), (event("""{"type":"conversation.created","conversation":{"id":"c-1"}}""") as ErrorEvent).conversation.id)
        assertEquals(SessionStartedEvent, event("""{"type":"session.started"}"""))
        // A type with no event of its own decodes to OtherEvent instead of failing.
        assertEquals(OtherEvent, event("""{"type":"rate_limits.updated"}"""))
    }

    @Test
    fun thePongGoesOutWithItsTimestamp() {
        // The timestamp goes out unchanged under "ping_timestamp", next to the "pong" type.
        assertEquals("""{"type":"pong","ping_timestamp":42}""", Json.Default.encode(PongPayload(42), PongPayload.serializer()))
    }
}
