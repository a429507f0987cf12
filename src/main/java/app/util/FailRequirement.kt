package app.util

/** Fails a caller's requirement with [message] (IllegalArgumentException, as require does). */
fun failRequirement(message: String): Nothing = throw IllegalArgumentException(message)
