/*
 * Returns the value held by an ImageSuccess, and throws a FailureException that wraps the
 * ImageFailure otherwise.
 */
package app.component

import vd.FailureResult
import vd.ImageFailure
import vd.ImageSuccess
import app.result.FailureException as ResultFailureException

fun <T> FailureResult<T>.unwrap() = when (this) {
    is ImageSuccess -> value
    is ImageFailure -> throw ResultFailureException(this)
}
