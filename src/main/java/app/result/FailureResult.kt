/*
 * A call's outcome as a sealed type: a success that carries a value, or a failure with a message
 * and a cause. Because FailureResult is covariant, an ImageFailure, which is a
 * FailureResult<Nothing>, can stand for a result of any type.
 */
package app.result

/** The outcome of a call: [ImageSuccess] with its value, or [ImageFailure] with what went wrong. */
sealed interface FailureResult<out T> {
    /** The failure's cause; null for a success. */
    fun exceptionOrNull(): Throwable? = (this as? ImageFailure)?.cause
}

data class ImageSuccess<out T>(@JvmField val value: T) : FailureResult<T> {
    // The value under the other names the callers use.
    val data: T get() = value
    val v: T get() = value
}

/** A failed call: a message for the reader and the throwable behind it. */
data class ImageFailure(@JvmField val failure: String?, @JvmField val cause: Throwable) : FailureResult<Nothing> {
    /** A failure told only by its throwable; the throwable's message is the failure's. */
    constructor(cause: Throwable) : this(cause.message, cause)

    // The cause under the other names the callers use.
    val e: Throwable get() = cause
    val error: Throwable get() = cause
    /**
     * e, error and throwable all return the same cause.
     */
    val throwable: Throwable get() = cause
}
