/*
 * Wraps a participant sid string as a serializable inline value class.
 */
package app.flow

import kotlinx.serialization.Serializable

@Serializable
@JvmInline
value class ParticipantSid(
    val value: String,
) {
    override fun toString(): String = "Sid(value=$value)"

    companion object
}
