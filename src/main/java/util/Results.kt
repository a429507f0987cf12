/*
 * Runs a side effect on a successful result and passes the result along unchanged for chaining.
 */
package util

import app.result.FailureResult
import app.result.ImageSuccess

/** Runs [action] on a success's value; gives the result back as it was. */
inline fun <T> FailureResult<T>.onSuccess(action: (T) -> Unit): FailureResult<T> {
    // Only an ImageSuccess runs the action; any other result skips it.
    if (this is ImageSuccess) action(value)
    return this
}
