package app.login

import kotlinx.serialization.Serializable

/** Why the user is sent to sign in from an error. */
@Serializable
enum class ErrorKind { RateLimit }
