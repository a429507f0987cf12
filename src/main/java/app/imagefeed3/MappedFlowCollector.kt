/*
 * Forwards each value downstream after one of four transformations, chosen by mode. The value is
 * cast to the type that mode expects, so an upstream of the wrong type fails with
 * ClassCastException. Mode 1 unwraps an EventWrapper to its event.
 */
package app.imagefeed3

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.isSpecified
import app.entries.EntryKey
import app.entries.EntryState
import app.entries.LoadedEntry
import app.events.EventWrapper
import app.result.VideoFailure
import app.result.VideoGenerationState
import app.result.VideoSuccess
import grok_api.CreateConversationAndRespondResponseChunk
import kotlinx.collections.immutable.toImmutableMap
import kotlinx.coroutines.flow.FlowCollector

class MappedFlowCollector(
    private val downstream: FlowCollector<Any?>,
    private val mode: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any mode other than 0, 1 or 2 is treated as a Size filter.
        when (mode) {
            // Unwraps the response of a successful chunk; chunks without one are dropped
            0 -> {
                val mapped = when (val state = value as VideoGenerationState) {
                    is VideoFailure -> state
                    is VideoSuccess -> (state.value as CreateConversationAndRespondResponseChunk).response?.let {
                        VideoSuccess(it)
                    }
                }
                if (mapped != null) {
                    downstream.emit(mapped)
                }
            }
            1 -> downstream.emit((value as EventWrapper).event)
            // Keeps only loaded entries, as an immutable map
            2 -> {
                val entries = value as Map<*, *>
                // Example: {a: loaded 5, b: any other state} emits {a: 5}, and an input with no
                // loaded entries emits an empty map.
                val loaded = buildMap<EntryKey, Any?>(entries.size) {
                    for ((key, entry) in entries) {
                        val entryKey = key as EntryKey
                        val state = entry as EntryState
                        if (state is LoadedEntry) {
                            put(entryKey, state.value)
                        }
                    }
                }
                downstream.emit(loaded.toImmutableMap())
            }
            // Passes on only specified, non-empty sizes
            else -> {
                val size = value as Size
                // Unspecified sizes and sizes with a zero or negative side are dropped, and the
                // original value is forwarded as is.
                if (size.isSpecified && !size.isEmpty()) {
                    downstream.emit(value)
                }
            }
        }
    }
}
