/*
 * Holds which credential a link-account request carries, as a Wire proto3 message where field 1 is
 * an OAuth credential and field 2 an ID token, and its companion ADAPTER converts it to and from
 * wire bytes. The init check runs on every construction, decoding included, so input that carries
 * both tags fails with IllegalArgumentException instead of yielding a message. Equality and
 * hashing cover both fields plus the unknown fields kept from decoding, while toString shows only
 * the fields that are set.
 */
package app.auth

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.countNonNull
import okio.ByteString

/**
 * Credentials of a LinkAccountRequest; at most one of [oauth] and [id_token] may be set.
 */
class LinkAccountCredentials(
    val oauth: OAuthCredential?,
    val id_token: IdTokenCredential?,
    unknownFields: ByteString
) : Message<LinkAccountCredentials, Nothing>(ADAPTER, unknownFields) {
    init {
        // With both fields set the count is 2 and require throws; with zero or one set the check
        // passes, so a message with no credential at all is allowed.
        require(countNonNull(oauth, id_token) <= 1) {
            "At most one of oauth, id_token may be non-null"
        }
    }

    /**
     * This always throws, so a changed copy has to be built through the constructor.
     */
    override fun newBuilder(): Nothing = throw AssertionError(
            "Builders are deprecated and only available in a javaInterop build; " +
                    "see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LinkAccountCredentials) return false
        // Unknown fields take part, so two messages with equal known fields but different
        // unrecognized bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (oauth != other.oauth) return false
        if (id_token != other.id_token) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is computed once and cached in the message.
        var result = super.hashCode
        // Zero means not yet computed, so a message whose hash really is 0 recomputes it on each
        // call; with both fields null the result is the unknown-fields hash times 1369.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (oauth?.hashCode() ?: 0)
            result = result * 37 + (id_token?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (oauth != null) result += "oauth=$oauth"
        if (id_token != null) result += "id_token=$id_token"
        return result.joinToString(prefix = "Credentials{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<LinkAccountCredentials> =
                object : ProtoAdapter<LinkAccountCredentials>(
                    FieldEncoding.LENGTH_DELIMITED, 
                    LinkAccountCredentials::class, 
                    "type.googleapis.com/auth_mgmt.LinkAccountRequest.Credentials", 
                    Syntax.PROTO_3, 
                    null, 
                    "auth_mgmt.proto"
                ) {
                    override fun encodedSize(value: LinkAccountCredentials): Int {
                        // Null fields add nothing, so the size is the unknown bytes plus the tag,
                        // length prefix and body of each field that is present.
                        var size = value.unknownFields.size
                        size += OAuthCredential.ADAPTER.encodedSizeWithTag(1, value.oauth)
                        size += IdTokenCredential.ADAPTER.encodedSizeWithTag(2, value.id_token)
                        return size
                    }

                    override fun encode(writer: ProtoWriter, value: LinkAccountCredentials) {
                        OAuthCredential.ADAPTER.encodeWithTag(writer, 1, value.oauth)
                        IdTokenCredential.ADAPTER.encodeWithTag(writer, 2, value.id_token)
                        writer.writeBytes(value.unknownFields)
                    }

                    override fun encode(writer: ReverseProtoWriter, value: LinkAccountCredentials) {
                        // The reverse writer fills its buffer from the end, so writing the unknown
                        // fields, then tag 2, then tag 1 gives the same byte order as the forward
                        // encode.
                        writer.writeBytes(value.unknownFields)
                        IdTokenCredential.ADAPTER.encodeWithTag(writer, 2, value.id_token)
                        OAuthCredential.ADAPTER.encodeWithTag(writer, 1, value.oauth)
                    }

                    override fun decode(reader: ProtoReader): LinkAccountCredentials {
                        var oauth: OAuthCredential? = null
                        var id_token: IdTokenCredential? = null
                        // Unknown tags are kept as bytes and returned; a repeated tag 1 or 2
                        // replaces the earlier value instead of merging with it.
                        val unknownFields = reader.forEachTag { tag ->
                            when (tag) {
                                1 -> oauth = OAuthCredential.ADAPTER.decode(reader)
                                2 -> id_token = IdTokenCredential.ADAPTER.decode(reader)
                                else -> reader.readUnknownField(tag)
                            }
                        }
                        return LinkAccountCredentials(
                            oauth = oauth,
                            id_token = id_token,
                            unknownFields = unknownFields
                        )
                    }

                    // Redaction drops the unknown fields and hands each present credential to its
                    // own adapter.
                    override fun redact(value: LinkAccountCredentials): LinkAccountCredentials = LinkAccountCredentials(
                        oauth = value.oauth?.let(OAuthCredential.ADAPTER::redact),
                        id_token = value.id_token?.let(IdTokenCredential.ADAPTER::redact),
                        unknownFields = ByteString.EMPTY
                    )
                }
    }
}
