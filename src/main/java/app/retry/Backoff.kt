/*
 * Hands out retry delays that double after each call and then hold at the cap; with the defaults
 * the calls give 1000, 2000, 4000, 8000, 16000, 16000 ms.
 */
package app.retry

/** Exponential backoff: each delay doubles the one before, from [initialMs] up to [maxMs]. */
class Backoff(private val initialMs: Long = 1_000L, private val maxMs: Long = 16_000L) {
    private var next = initialMs

    /** The delay before the next try, in milliseconds. */
    fun nextDelay(): Long = next.also { next = (next * 2).coerceAtMost(maxMs) }
}
