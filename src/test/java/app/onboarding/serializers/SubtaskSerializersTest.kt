/*
 * Round-trips a flow header through the serializer that HeaderSerializer supplies. JSON with
 * userCaption decodes to a Header and encodes back to the identical text. An unknown key fails,
 * because this Json instance refuses unknown keys.
 */
package app.onboarding.serializers

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.Header
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class SubtaskSerializersTest {
    private val json = Json { ignoreUnknownKeys = false }

    @Suppress("UNCHECKED_CAST")
    private val header = HeaderSerializer().serializer() as KSerializer<Header>

    @Test fun aFlowHeaderRoundTripsAndAWrongFieldIsRefused() {
        val wire = """{"userCaption":"Enter the code we sent"}"""
        val decoded = json.decodeFromString(header, wire)
        assertEquals(Header(userCaption = "Enter the code we sent"), decoded)
        // The encoded text matches exactly, so fields left at their defaults are not written out.
        assertEquals(wire, json.encodeToString(header, decoded))
        assertThrows(SerializationException::class.java) { json.decodeFromString(header, """{"caption":"x"}""") }
    }
}
