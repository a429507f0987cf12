/*
 * Exercises MappedFlowCollector, whose second constructor argument picks a mode, by emitting
 * values and recording what reaches a list-backed downstream. Mode 0 unwraps the response of
 * successful chunks and passes failures. Mode 1 unwraps event wrappers, mode 2 keeps only loaded
 * map entries as their plain values, and mode 3 passes only specified, non-empty sizes.
 */
package app.imagefeed3

import androidx.compose.ui.geometry.Size
import app.entries.EntryKey
import app.entries.LoadedEntry
import app.entries.LoadingEntry
import app.events.EventWrapper
import app.result.ImageFailure
import app.result.ImageSuccess
import grok_api.AddResponseResponse
import grok_api.CreateConversationAndRespondResponseChunk
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** The feed's mapped collector, mode by mode: what it hands on and what it drops (FEED-14). */
class MappedFlowCollectorTest {
    /**
     * JUnit builds a fresh test instance per method, so each test starts with an empty list.
     */
    private val out = ArrayList<Any?>()
    private val downstream = FlowCollector<Any?> { out += it }

    @Test
    fun videoChunksWithoutAResponseAreDroppedAndFailuresPass(): Unit = runBlocking {
        val collector = MappedFlowCollector(downstream, 0)
        val response = AddResponseResponse(response_id = "r1")
        val failure = ImageFailure(IllegalStateException("no network"))
        collector.emit(ImageSuccess(CreateConversationAndRespondResponseChunk(response = response)))
        // A chunk with no response is dropped rather than forwarded as a success holding null.
        collector.emit(ImageSuccess(CreateConversationAndRespondResponseChunk()))
        collector.emit(failure)
        assertEquals(listOf(ImageSuccess(response), failure), out)
    }

    @Test
    fun eventsAreUnwrappedAndOnlyLoadedEntriesKept(): Unit = runBlocking {
        MappedFlowCollector(downstream, 1).emit(EventWrapper("liked"))
        MappedFlowCollector(downstream, 2).emit(mapOf(EntryKey("a") to LoadedEntry(1), EntryKey("b") to LoadingEntry))
        assertEquals(listOf("liked", mapOf(EntryKey("a") to 1)), out)
    }

    @Test
    fun onlySpecifiedNonEmptySizesPass(): Unit = runBlocking {
        val collector = MappedFlowCollector(downstream, 3)
        // Size(0f, 100f) has zero width, so it counts as empty and is dropped just like
        // Unspecified.
        listOf(Size(0f, 100f), Size.Unspecified, Size(40f, 30f)).forEach { collector.emit(it) }
        assertEquals(listOf(Size(40f, 30f)), out)
    }
}
