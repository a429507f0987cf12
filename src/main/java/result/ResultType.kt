/*
 * A call outcome as a sealed success or failure. Only a failure carries a cause, and
 * exceptionOrNull returns it.
 */
package result

/** The outcome of a media call: its value, or a message and the throwable behind it. */
sealed class ResultType<out T> {
    data class Success<out T>(val value: T) : ResultType<T>()

    data class Failure(val message: String?, val cause: Throwable) : ResultType<Nothing>()

    /** The failure's cause; null for a success. */
    fun exceptionOrNull(): Throwable? = (this as? Failure)?.cause
}
