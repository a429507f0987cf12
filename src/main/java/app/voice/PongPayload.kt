/*
 * Serializable reply to a ping, echoing the ping's timestamp under the key ping_timestamp.
 */
package app.voice

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
@SerialName("ai.x.grok.voice.PongPayload")
data class PongPayload(
    @SerialName("type") val type: String,
    @SerialName("ping_timestamp") val pingTimestamp: Long
) {
    /**
     * Fixes type to "pong", so callers supply only the echoed timestamp.
     */
    constructor(pingTimestamp: Long) : this("pong", pingTimestamp)
}
