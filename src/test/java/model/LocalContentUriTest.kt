/*
 * Checks that LocalContentUri is serialized as a bare JSON string and read back equal, and that a
 * JSON object given in its place is refused.
 */
package model

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class LocalContentUriTest {
    @Test
    fun aContentUriIsWrittenAndReadAsItsBareString() {
        val uri = LocalContentUri("content://media/external/images/7")
        val text = Json.encodeToString(LocalContentUri.serializer(), uri)
        assertEquals("\"content://media/external/images/7\"", text)
        assertEquals(uri, Json.decodeFromString(LocalContentUri.serializer(), text))
    }

    @Test
    fun anObjectInPlaceOfTheStringIsRefused() {
        assertThrows(SerializationException::class.java) {
            // An object with a uriString field is still refused, because only a bare string is
            // accepted.
            Json.decodeFromString(LocalContentUri.serializer(), "{\"uriString\":\"content://x\"}")
        }
    }
}
