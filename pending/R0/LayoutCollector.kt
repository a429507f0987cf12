/*
 * Handles each flow emission according to kind, through one state holder shared with its creator.
 * Kinds 0 and 1 and the default branch call the callback held in state.value; the default branch
 * does so only near the end of a list. Kind 2 instead replaces state.value with a map from item
 * key to a packed vertical shift. observeFlow builds this class with kind 0.
 */
package R0

import C2.D_2
import If.j_2
import app.dispatch4.h0_2
import kf.a_2
import o4.o_2
import app.otp.ui.ByFirstComparator
import x2.p_2

class LayoutCollector(
    val state: h0_2<Any?>,
    val kind: Int,
) : j_2<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                value as p_2
                (state.value as a_2).invoke()
            }
            1 -> {
                val index = (value as Number).toInt()
                (state.value as (Int) -> Unit).invoke(index)
            }
            2 -> {
                // Maps the key of each visible "prompt" item to a vertical offset.
                // The lower 32 bits of the packed offset and size hold y and height.
                val visible = value as Pair<*, List<C2.p_2>>
                val all = visible.second
                // Only items whose j equals "prompt" get a map entry. In the multi-item case,
                // every other item can still act as a blocker.
                val focused = all.filter { (it as D_2).j == "prompt" }
                state.value = when {
                    focused.isEmpty() -> emptyMap<Any?, o_2>()
                    focused.size == 1 -> {
                        val d = focused[0] as D_2
                        val dTop = (d.u and 0xffffffffL).toInt()
                        val packed =
                            if (dTop < 0) (0L shl 32) or ((-dTop).toLong() and 0xffffffffL) else 0L
                        mapOf(Pair(d.b, o_2(packed)))
                    }
                    else -> {
                        val sorted = focused.sortedWith(ByFirstComparator())
                        val bottomLimits = IntArray(sorted.size)
                        // Each limit reads only the raw fields of sorted[i] and sorted[i + 1],
                        // never another bottomLimits entry, so the walk direction does not change
                        // the result.
                        for (i in sorted.indices.reversed()) {
                            val d = sorted[i] as D_2
                            val dTop = (d.u and 0xffffffffL).toInt()
                            val dOffset = (d.t and 0xffffffffL).toInt()
                            val bottomLimit =
                                if (i == sorted.size - 1) {
                                    maxOf(0, dTop)
                                } else {
                                    val next = sorted[i + 1] as D_2
                                    val nextKey = next.b
                                    val candidates = all
                                        .filter { (it as D_2).b != d.b && it.b != nextKey }
                                        .filter { (it as D_2).a < next.a }
                                    val blocker = (candidates.maxByOrNull {
                                        ((it as D_2).u and 0xffffffffL).toInt() + (it.t and 0xffffffffL).toInt()
                                    } ?: d) as D_2
                                    val blockerOffset = (blocker.u and 0xffffffffL).toInt() +
                                        (blocker.t and 0xffffffffL).toInt()
                                    // Example: dTop 100, dOffset 50 and a blocker ending at 140
                                    // give min(100, 90) = 90, so the shift is -10. With no
                                    // candidates the blocker is d itself, the limit equals dTop,
                                    // and the shift is 0.
                                    val b1 = minOf(maxOf(0, dTop), blockerOffset - dOffset)
                                    b1
                                }
                            bottomLimits[i] = bottomLimit
                        }
                        // Insertion keeps the sorted order. If two prompt items share the key b,
                        // the later one overwrites the earlier. Negative shifts are stored as
                        // 32-bit two's complement in the low bits.
                        val result = LinkedHashMap<Any?, o_2>().apply {
                            for (i in sorted.indices) {
                                val dFocus = sorted[i] as D_2
                                val shift = bottomLimits[i] - (dFocus.u and 0xffffffffL).toInt()
                                put(
                                    dFocus.b,
                                    o_2((0L shl 32) or (shift.toLong() and 0xffffffffL))
                                )
                            }
                        }
                        result
                    }
                }
            }
            else -> {
                val (total, lastVisibleIndex) = value as Pair<Number, Number>
                val totalCount = total.toInt()
                // For a total of 50, index 43 triggers the callback and index 42 does not. The
                // callback fires again on every later emission that still meets the condition.
                if (lastVisibleIndex.toInt() >= totalCount - 7) {
                    (state.value as a_2).invoke()
                }
            }
        }
    }
}
