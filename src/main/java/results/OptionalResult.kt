package results

/** Where a generation stands for one item: its result once it is there. */
sealed class OptionalResult<out T> {
    /** The result, or null while there is none. */
    abstract fun value(): T?

    data class Result<out T>(val value: T) : OptionalResult<T>() {
        override fun value(): T = value
    }
}

typealias PresentResult<T> = OptionalResult.Result<T>
