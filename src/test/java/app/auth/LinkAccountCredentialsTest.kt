/*
 * Exercises LinkAccountCredentials, whose oauth and id_token fields form a oneof, through its
 * ADAPTER, without Android. The tests cover five rules. Encoding and decoding round-trip, and
 * encodedSize matches the encoded bytes. Setting both members is rejected, whether through the
 * constructor or by decoding bytes that carry both. Unknown fields are kept until redact clears
 * them. toString hides the secret.
 */
package app.auth

import okio.Buffer
import okio.ByteString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

class LinkAccountCredentialsTest {
    private val oauth = OAuthCredential("apple", "secret-access-token")

    @Test
    fun encodesAndDecodesTheCredentialThatIsSet() {
        val bytes = LinkAccountCredentials.ADAPTER.encodeByteString(LinkAccountCredentials(oauth, null, ByteString.EMPTY))
        val decoded = LinkAccountCredentials.ADAPTER.decode(bytes)
        assertEquals(oauth, decoded.oauth)
        assertNull(decoded.id_token)
        // The decoded message encodes to the same size, so nothing was lost or added on the way
        // through.
        assertEquals(bytes.size, LinkAccountCredentials.ADAPTER.encodedSize(decoded))
    }

    @Test
    fun atMostOneCredentialOfTheOneof() {
        val idToken = IdTokenCredential("google", "secret-id-token")
        assertThrows(IllegalArgumentException::class.java) { LinkAccountCredentials(oauth, idToken, ByteString.EMPTY) }
        // Bytes that carry both tags fail to decode the same way.
        val both = Buffer()
            .write(LinkAccountCredentials.ADAPTER.encodeByteString(LinkAccountCredentials(oauth, null, ByteString.EMPTY)))
            .write(LinkAccountCredentials.ADAPTER.encodeByteString(LinkAccountCredentials(null, idToken, ByteString.EMPTY)))
            .readByteString()
        // Concatenated messages merge on decode, which would give one message with both oneof
        // members set, so decoding throws just as the constructor does.
        assertThrows(IllegalArgumentException::class.java) { LinkAccountCredentials.ADAPTER.decode(both) }
    }

    @Test
    fun unknownFieldsAreKeptUntilRedactedAndSecretsNeverShow() {
        // Tag 9, length 2: a field this version does not know.
        val unknown = Buffer().writeByte(0x4a).writeByte(2).writeUtf8("hi").readByteString()
        val bytes = LinkAccountCredentials.ADAPTER.encodeByteString(LinkAccountCredentials(oauth, null, ByteString.EMPTY))
        val decoded = LinkAccountCredentials.ADAPTER.decode(Buffer().write(bytes).write(unknown).readByteString())
        assertEquals(unknown, decoded.unknownFields)
        // Kept unknown fields count toward encodedSize: the original bytes plus 4, one tag byte,
        // one length byte and the 2 bytes of text.
        assertEquals(bytes.size + unknown.size, LinkAccountCredentials.ADAPTER.encodedSize(decoded))

        // redact drops the unknown fields and empties the secret string but keeps the provider,
        // which is not secret.
        val redacted = LinkAccountCredentials.ADAPTER.redact(decoded)
        assertEquals(ByteString.EMPTY, redacted.unknownFields)
        assertEquals("apple", redacted.oauth?.provider)
        assertEquals("", redacted.oauth?.access_token)
        // toString is called on decoded, not on redacted, so the access token is masked even
        // before redaction.
        assertEquals("Credentials{oauth=OAuthCredential{provider=apple, access_token=██}}", decoded.toString())
    }
}
