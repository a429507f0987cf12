/*
 * Holds several unrelated roles in the same untyped fields, and each constructor picks one; every
 * method casts the fields to its own role's types. In the SampleSink role, enqueueSample copies
 * incoming samples into pooled buffers and groups them by timestamp in a priority queue. trimTo
 * drains the head group to the sink and returns its buffers and group to the pools. current marks
 * the group that later samples with the same timestamp join. maxSize 0 passes samples straight
 * through, and -1 means no limit. The other roles serve route matching, looper posting with
 * selection changes, and track group tables.
 */
package app.navigation

import android.net.Uri
import android.os.Looper
import app.memo.Memo
import app.player.IndexEvent
import app.player.PlayerCallbacks
import app.route.DeepLinkPattern
import app.route.RouteDestination
import app.route.RouteMatch
import app.samples.SampleSink
import app.samples.TimedSamples
import app.tracks.TrackGroupSet
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.PriorityQueue

@Suppress("UNCHECKED_CAST")
class RouteBuffer {
    val destination: Any
    val pending: Any
    val listener: Any
    var queue: Any? = null
    var maxSize: Int = 0
    var current: Any? = null

    constructor(destination: RouteDestination) {
        this.destination = destination
        pending = ArrayList<Any>()
        listener = LinkedHashMap<Any, Any>()
    }

    constructor(sink: SampleSink) {
        destination = sink
        pending = ArrayDeque<SampleBytes>()
        listener = ArrayDeque<TimedSamples>()
        queue = PriorityQueue<TimedSamples>()
        maxSize = -1
    }

    constructor(
        initial: Any,
        looper: Looper,
        looper1: Looper,
        handlerFactory: HandlerFactory,
        callbacks: PlayerCallbacks
    ) {
        destination = handlerFactory.createHandler(looper, null)
        pending = handlerFactory.createHandler(looper1, null)
        queue = initial
        current = initial
        listener = callbacks
    }

    constructor(
        counts: IntArray,
        groupSets: Array<TrackGroupSet>,
        flags: IntArray,
        matrix: Array<Array<IntArray>>,
        extraGroups: TrackGroupSet
    ) {
        destination = counts
        pending = groupSets
        queue = matrix
        listener = flags
        current = extraGroups
        maxSize = counts.size
    }

    fun enqueueSample(
        l: Long,
        sample: SampleBytes,
    ) {
        val maxSize = this.maxSize
        // With maxSize 0 nothing is buffered and the sample goes straight to the sink at the end.
        if (maxSize != 0) {
            val queue = queue as PriorityQueue<TimedSamples>
            // When full, a sample older than the oldest queued one is passed straight through.
            if (maxSize != -1 && queue.size >= this.maxSize) {
                val oldest = queue.peek()
                if (l < oldest.timestamp) {
                    (destination as SampleSink).consume(l, sample)
                    return
                }
            }

            val pending = pending as ArrayDeque<SampleBytes>
            // A pooled buffer is reused when one is available; it is reset to the sample's
            // remaining size, and then that many bytes are copied from the sample's position.
            val sampleBuffer: SampleBytes = if (pending.isEmpty()) {
                SampleBytes()
            } else {
                pending.pop()
            }
            sampleBuffer.reset(sample.remaining())
            System.arraycopy(
                sample.data, sample.position, sampleBuffer.data, 0, sampleBuffer.remaining()
            )
            val existingDataSet = current as TimedSamples?
            if (existingDataSet != null && l == existingDataSet.timestamp) {
                existingDataSet.samples.add(sampleBuffer)
                return
            }

            val listener = listener as ArrayDeque<TimedSamples>
            val dataSet: TimedSamples = if (listener.isEmpty()) {
                TimedSamples()
            } else {
                listener.pop()
            }
            // -9223372036854775807 marks an unset time.
            Guards.checkArgument(l != -9223372036854775807L)
            val samples = dataSet.samples
            // A pooled group must be empty, which trimTo guarantees by clearing the samples before
            // pushing it back.
            Guards.checkState(samples.isEmpty())
            dataSet.timestamp = l
            samples.add(sampleBuffer)
            queue.add(dataSet)
            current = dataSet

            val limit = this.maxSize
            // The queue is trimmed after each insertion, e.g. maxSize 2 with two groups queued
            // grows to three and one is drained.
            if (limit != -1) {
                trimTo(limit)
            }
            return
        }
        (destination as SampleSink).consume(l, sample)
    }

    fun trimTo(i: Int) {
        while (true) {
            val queue = queue as PriorityQueue<TimedSamples>
            if (queue.size <= i) {
                return
            }
            // Each sample of the removed group is consumed in order, and its buffer then goes back
            // to the pending pool for reuse by enqueueSample.
            val oldestDataSet = queue.poll()
            val samples = oldestDataSet.samples
            for (index in 0 until samples.size) {
                (destination as SampleSink).consume(
                    oldestDataSet.timestamp,
                    samples[index] as SampleBytes,
                )
                (pending as ArrayDeque<SampleBytes>).push(samples[index] as SampleBytes)
            }
            samples.clear()

            val last = current as TimedSamples?
            if (last != null && last.timestamp == oldestDataSet.timestamp) {
                current = null
            }
            (listener as ArrayDeque<TimedSamples>).push(oldestDataSet)
        }
    }

    fun matchRoute(route: String): RouteMatch? {
        // Returns null when no pattern is held or its arguments do not match; the listener map is
        // passed to the pattern as the argument source.
        val currentRoute = current as Memo?
        if (currentRoute != null) {
            val pattern = currentRoute.value as DeepLinkPattern?
            if (pattern != null) {
                val uri = Uri.parse(RouteDestination.routeUri(route))
                val arguments = pattern.matchArguments(uri, listener as LinkedHashMap<*, *>) ?: return null
                val score = pattern.matchScore(uri)
                val isExact = pattern.isExact
                return RouteMatch(destination as RouteDestination, arguments, isExact, score, false)
            }
        }
        return null
    }

    fun postToLooper(runnable: Runnable) {
        val handle = destination as LooperHandle
        // Posting is skipped once the handler's looper thread has died.
        if (!handle.handler.looper.thread.isAlive) {
            return
        }
        handle.post(runnable)
    }

    /**
     * Negative sizes are rejected here, so -1 can only come from the constructor; trimming runs at
     * once, so 0 drains every queued group.
     */
    fun setMaxSize(a: Int) {
        Guards.checkState(a >= 0)
        maxSize = a
        trimTo(a)
    }

    /**
     * In the looper role, queue holds the selected value; only a change, which must be an Int, is
     * forwarded to the player's renderers and listeners after the thread check.
     */
    fun setSelected(value: Any) {
        val previous = queue
        queue = value
        if (previous!! != value) {
            val callbacks = listener as PlayerCallbacks
            val index = value as Int
            val player = callbacks.player
            player.verifyThread()
            player.sendToRenderers(1, index, 10)
            player.sendToRenderers(2, index, 10)
            player.listeners.sendEvent(21, IndexEvent(index, 1))
        }
    }
}
