/*
 * Wraps a participant identity string as a serializable inline value class.
 */
package app.flow

import kotlinx.serialization.Serializable

@Serializable
@JvmInline
value class ParticipantIdentity(
    val value: String,
) {
    override fun toString(): String = "Identity(value=$value)"

    companion object
}
