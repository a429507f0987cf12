package app.result.util

import app.result.FailureResult
import app.result.ImageFailure
import app.result.ImageSuccess

/** A failure told by its [message] alone. */
fun failure(message: String): ImageFailure = ImageFailure(message, IllegalStateException(message))

/** The same outcome without the success's value. */
fun <T> FailureResult<T>.toUnitResult(): FailureResult<Unit> = when (this) {
    is ImageSuccess -> ImageSuccess(Unit)
    is ImageFailure -> this
}
