/*
 * Tracks a span across successive matches: each call casts its argument to m, keeps only the first
 * match's b().x in startRef, and overwrites countRef with b().Y + 1, always returning an empty
 * string.
 */
package app.media2

import tf.m

class CounterUpdateLambda(
    val startRef: kotlin.jvm.internal.v_2,
    val countRef: kotlin.jvm.internal.v_2,
    val mode: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val match = p1 as m
        when (mode) {
            0 -> {
                // -1 marks startRef as unset, so later matches never move the start.
                if (startRef.x == -1) {
                    startRef.x = match.b().x
                }
                val nextIndex = match.b().Y + 1
                countRef.x = nextIndex
                return ""
            }
            else -> {
                if (startRef.x == -1) {
                    startRef.x = match.b().x
                }
                val nextIndex = match.b().Y + 1
                countRef.x = nextIndex
                return ""
            }
        }
    }
}
