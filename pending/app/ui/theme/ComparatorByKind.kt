/*
 * Compares values in one of five ways chosen by kind: kinds 0, 1 and 3 compare a key read from a
 * specific type, kind 2 uses natural order, and any other kind compares strings past their first
 * four characters. A value of the wrong type fails its cast with ClassCastException.
 */
package app.ui.theme

import app.haze.HazeLayer
import app.ui.ModifierAdapter

internal class ComparatorByKind(val kind: Int): Comparator<Any> {
    override fun compare(first: Any, second: Any): Int {
        return when(kind) {
            0 -> ModifierAdapter.compareValues((first as RowState).breakpoint, (second as RowState).breakpoint)
            1 -> ModifierAdapter.compareValues((first as FeedbackSheetState).breakpoint, (second as FeedbackSheetState).breakpoint)
            2 -> (first as Comparable<Any>).compareTo(second)
            3 -> ModifierAdapter.compareValues((first as HazeLayer).state.order(), (second as HazeLayer).state.order())
            else -> {
                val s1 = first as String
                val s2 = second as String
                val len1 = s1.length
                val len2 = s2.length

                // Strings are compared from index 4 onwards.
                val minLen = minOf(len1, len2)
                // Example: "abcdXY" against "abcdXZ" first differ at index 5, and Y before Z gives
                // a negative result. "abcdX" against "abcdXY" match to the end of the shorter
                // string and fall back to length. Strings of four or fewer characters always
                // compare by length alone.
                var i = 4
                while (i < minLen && s1[i] == s2[i]) {
                    i++
                }
                if (i >= minLen) {
                    len1.compareTo(len2)
                } else {
                    s1[i].compareTo(s2[i])
                }
            }
        }
    }
}
