/*
 * Adapts two-argument callbacks to a one-argument callback: invoke builds the value for the chosen
 * kind and passes it to itemState. Kind 0 and the fallback both turn a list and an index into a
 * media click and differ only in the event type. Kind 1 returns the callback's result cast to
 * CitationPayload. Kinds 1 and 2 ignore the second argument.
 */
package app.compose

import app.chat.CitationClickedEvent
import app.chat.CitationPayload
import app.chat3.MediaClicked
import app.chat3.MediaClickedEvent
import app.imageedit.NestedSerializerExt11

/**
 * Two-argument callbacks that wrap their arguments and forward them to [itemState]; [kind] selects the wrapping.
 */
class ItemsBlockInvoker(
    val itemState: Function1<*, *>,
    val kind: Int,
) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any? {
        val callback = itemState as (Any?) -> Any?
        when (kind) {
            0 -> {
                val items = first as List<*>
                val index = second as Int
                callback(MediaClicked(index, items))
                return Unit
            }
            1 -> {
                val event = first as CitationClickedEvent
                return callback(event) as CitationPayload
            }
            2 -> {
                val tab = first as NestedSerializerExt11
                callback(tab)
                return Unit
            }
            else -> {
                val items = first as List<*>
                val index = second as Int
                callback(MediaClickedEvent(index, items))
                return Unit
            }
        }
    }
}
