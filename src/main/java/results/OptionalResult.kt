/*
 * Tracks one item's generation as a result, loading or error state. value() gives whatever should
 * be shown, and getOrNull gives only a finished result.
 */
package results

/** Where a generation stands for one item: its result once it is there. */
sealed class OptionalResult<out T> {
    /** The result, or null while there is none. */
    abstract fun value(): T?

    data class Result<out T>(val value: T) : OptionalResult<T>() {
        override fun value(): T = value
    }

    /** Still generating; [previous] is the result shown until the new one is there. */
    data class Loading<out T>(val previous: T? = null) : OptionalResult<T>() {
        /**
         * For example, Result(x).previous() is Loading(x): its value() is x and its getOrNull() is
         * null. Calling previous() again keeps x.
         */
        override fun value(): T? = previous
    }

    /** The generation failed with [error]. */
    data class Error(val error: Throwable?) : OptionalResult<Nothing>() {
        /**
         * An error shows nothing, so a generation started over it with previous() is
         * Loading(null).
         */
        override fun value(): Nothing? = null
    }

    /** The finished value, or null while loading or failed. */
    fun getOrNull(): T? = (this as? Result<T>)?.value

    /** A new generation over this one: loading, the last result still shown. */
    fun previous(): OptionalResult<T> = Loading(value())
}

typealias PresentResult<T> = OptionalResult.Result<T>
