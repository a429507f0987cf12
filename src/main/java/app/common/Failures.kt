package app.common

import app.result.ImageFailure

/** A failure told by its message alone: the cause is an IllegalStateException with that message. */
fun failure(failure: String): ImageFailure = ImageFailure(failure, IllegalStateException(failure))
