/*
 * Lets a block take result steps as plain values, throwing the first failure as a
 * FailureException.
 */
package app.component

import app.result.FailureException
import app.result.FailureResult
import app.result.ImageFailure
import app.result.ImageSuccess

/** Steps that each give a result: [bind] yields a success's value and stops at the first failure (a [FailureException]). */
class ResultScope {
    /**
     * A member extension, so bind can only be called with a ResultScope receiver.
     */
    fun <T> FailureResult<T>.bind(): T = when (this) {
        is ImageSuccess -> value
        is ImageFailure -> throw FailureException(this)
    }
}
