/*
 * Models the imagine socket's connection as a sealed type: three objects and an error that carries
 * a message. The interface delegates its serialization to SocketConnectionStateSerializer's
 * generated serializer, and the error class routes through its own named serializer.
 */
package app.grok.imageedit

import kotlinx.serialization.Serializable

/**
 * The imagine socket's connection (ai.x.grok.image.api.model.SocketConnectionState): open, opening,
 * closed, or failed with a message. Saved by the first commit's [SocketConnectionStateSerializer].
 */
@Serializable(with = SocketConnectionStateKSerializer::class)
sealed interface SocketConnectionState

data object Connected : SocketConnectionState

data object Connecting : SocketConnectionState

data object Disconnected : SocketConnectionState

/**
 * The secondary constructor throws MissingFieldException when the message is null, so a decoded
 * error always has one; seen is not used.
 */
@Serializable(with = SocketConnectionStateErrorSerializer::class)
data class SocketConnectionStateError(val message: String) : SocketConnectionState {
    /** The serializer's constructor: [seen] tells whether the message was read (it is required). */
    constructor(seen: Int, message: String?) : this(
        message ?: throw kotlinx.serialization.MissingFieldException("message", "ai.x.grok.image.api.model.SocketConnectionState.Error"),
    )
}

/** The first commit's sealed serializer, built once. */
object SocketConnectionStateKSerializer : kotlinx.serialization.KSerializer<SocketConnectionState> by SocketConnectionStateSerializer.serializer()

/** The names the feed's network controller and the socket's listener give these states. */
typealias SocketConnected = Connected
