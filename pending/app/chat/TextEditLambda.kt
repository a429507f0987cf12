/*
 * Packs four text-editing callbacks into one Function1 selected by `$type`, with `$index` and
 * `$textDelta` meaning something different for each code; the secondary constructor only swaps the
 * first two arguments. Code 0 collects a run of indices, and code 1 replaces the composition or
 * the selection with inserted text and then places the cursor. Code 2 calls back once `$index`
 * reaches the text length, and any other code inserts a collection into a list at `$index`.
 */
package app.chat

import app.editing.EditBuffer
import app.editops.EditOps
import app.input.InputState
import app.math.Ranges
import app.ranges.TextRanges
import app.snapshot.SnapshotHelpers
import app.ui.IndexCollector

class TextEditLambda(val `$index`: Int, val `$textDelta`: Any?, val `$type`: Int) : Function1<Any?, Any?> {

    constructor(`$textDelta`: Any?, `$index`: Int, `$type`: Int) : this(`$index`, `$textDelta`, `$type`)

    override fun invoke(it: Any?): Any? {
        val unit = Unit
        when (`$type`) {
            0 -> {
                val anchorHandle = it as IndexCollector
                val state = (`$textDelta` as ClearChatEvent).settings
                // leave and restore the current snapshot without read observation
                val snapshot = SnapshotHelpers.current()
                val observer = snapshot?.readObserver()
                SnapshotHelpers.restore(snapshot, SnapshotHelpers.enterNonObservable(snapshot), observer)
                // A limit of -1 falls back to the settings' defaultCount. Indices from `$index` to
                // `$index` + count - 1 are collected: `$index` 10 with limit 3 gives 10, 11, 12,
                // and a count of 0 or less collects nothing.
                var offset = anchorHandle.limit
                if (offset == -1) {
                    offset = state.defaultCount
                }
                var i3 = 0
                while (i3 < offset) {
                    anchorHandle.collect(`$index` + i3)
                    ++i3
                }
                return unit
            }
            1 -> {
                val applyEdit = it as EditBuffer
                // The composition range, when present, is the span replaced in place of the
                // selection.
                val endHandle = applyEdit.composition
                val inserted = `$textDelta` as String
                // packed ranges keep the start in the high 32 bits and the end in the low 32 bits
                if (endHandle != null) {
                    val packed = endHandle.packed
                    EditOps.replace(applyEdit, (packed shr 32).toInt(), (packed and 0xffffffffL).toInt(), inserted)
                }
                else {
                    val range = applyEdit.selection
                    EditOps.replace(applyEdit, (range shr 32).toInt(), (range and 0xffffffffL).toInt(), inserted)
                }
                // The cursor is worked out from the selection start read after the replace. A
                // positive `$index` adds `$index` - 1; otherwise `$index` is added and the
                // inserted length subtracted. The result is clamped to 0..text length. Example:
                // start 8, `$index` 0 and inserted "abc" give 5, while start 8 and `$index` 2 give
                // 9. The new selection is collapsed at that cursor.
                val selection = applyEdit.selection
                val charIndex = (selection shr 32).toInt()
                val cursor = Ranges.clamp(
                    if (`$index` > 0) charIndex + `$index` - 1 else charIndex + `$index` - inserted.length,
                    0,
                    applyEdit.text.length
                )
                applyEdit.setSelection(TextRanges.pack(cursor, cursor))

                return unit
            }
            2 -> {
                val delta1 = it as InputState
                val original1 = delta1.content
                // The callback fires only when `$index` has reached or passed the text length, and
                // its second argument is true only when the two are exactly equal.
                if (`$index` >= original1.text.length) {
                    val current = original1.text
                    val clearHistory = current.length == `$index`

                    @Suppress("UNCHECKED_CAST")
                    (`$textDelta` as Function2<Any?, Any?, Any?>).invoke(current, clearHistory)
                }

                return unit
            }
            else -> {
                // Returns the Boolean from addAll, and `$index` must lie within 0..list size.
                @Suppress("UNCHECKED_CAST")
                return (it as MutableList<Any?>).addAll(`$index`, `$textDelta` as Collection<Any?>)
            }
        }
    }
}
