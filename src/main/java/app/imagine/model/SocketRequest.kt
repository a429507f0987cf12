package app.imagine.model

import kotlinx.serialization.Serializable

/** What the imagine socket's bus hands out: each frame the socket receives. */
typealias SocketEvent = x0.ImagineSocketMessage

/**
 * A frame the app sends on the imagine socket: "request" asks for images ([requestType] "text" for a
 * prompt, "scroll" for more of the feed), "reset" drops the feed's requests.
 */
@Serializable
data class SocketRequest(
    val type: String,
    val requestId: String = "",
    val requestType: String? = null,
    val prompt: String? = null,
    val isInitial: Boolean = false,
    val presetId: String? = null,
)
