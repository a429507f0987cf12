/*
 * Reuses the same four fields for different roles, chosen by the constructor. The no-argument
 * constructor makes a timestamped ring buffer of capacity 10 that doubles as needed. add, clear,
 * pollFirst, pollFloor and size are synchronized and call poll, removeFirst and ensureCapacity
 * without further locking. The IntentSender constructor instead pairs with setFillInIntent,
 * setFlags and build to assemble a SenderRequest.
 */
package app.navigation

import android.content.Intent
import android.content.IntentSender
import app.intent.SenderRequest

/** Ring buffer of values keyed by timestamp; `first` is the head index and `count` the number of entries. */
@Suppress("UNCHECKED_CAST")
class TimedEventQueue {
    var timestamps: Any? = null
    var values: Any? = null
    var first: Int = 0
    var count: Int = 0

    constructor() {
        timestamps = LongArray(10)
        values = arrayOfNulls<Any>(10)
    }

    constructor(intentSender: IntentSender) {
        timestamps = intentSender
    }

    constructor(first: Int, count: Int, positions: FloatArray, coordinates: FloatArray) {
        this.first = first
        // Six positions need four coordinates, since 6 × 2 = 4 × 3; multiplying in Long keeps
        // large arrays from overflowing Int.
        Guards.checkArgument(positions.size * 2L == coordinates.size * 3L)
        this.timestamps = positions
        this.values = coordinates
        this.count = count
    }

    constructor(mode: Int)

    /** Adds a value; a timestamp not after the newest one clears the queue first. */
    @Synchronized
    fun add(timestamp: Long, value: Any?) {
        val size = this.count
        if (size > 0) {
            // The tail index wraps, e.g. first 8 and count 4 in a capacity of 10 give (8 + 3) % 10
            // = 1.
            val last = (this.first + size - 1) % (this.values as Array<Any?>).size
            if (timestamp <= (timestamps as LongArray)[last]) {
                clear()
            }
        }
        ensureCapacity()
        val head = this.first
        val entries = this.count
        val values = this.values as Array<Any?>
        // The slot after the tail; ensureCapacity has already guaranteed it is free.
        val index = (head + entries) % values.size
        (timestamps as LongArray)[index] = timestamp
        values[index] = value
        this.count = entries + 1
    }

    /**
     * In this role, timestamps holds the sender and values the fill-in intent. setFlags put the
     * flags in count and the mask in first, so the request receives the mask before the flags.
     */
    fun build(): SenderRequest {
        val fillInIntent = this.values as Intent?
        val first = this.first
        val count = this.count
        val intentSender = this.timestamps as IntentSender
        return SenderRequest(intentSender, fillInIntent, first, count)
    }

    @Synchronized
    fun clear() {
        first = 0
        count = 0
        (values as Array<Any?>).fill(null)
    }

    /** Doubles the buffers when full, unrolling the ring so the head is at index 0. */
    fun ensureCapacity() {
        val length = (values as Array<Any?>).size
        if (count < length) {
            return
        }
        // Example: a full capacity of 10 with first 7 copies slots 7 to 9 to 0 to 2 and slots 0 to
        // 6 to 3 to 9, leaving count unchanged and first at 0.
        val newLength = length * 2
        val newTimestamps = LongArray(newLength)
        val newValues = arrayOfNulls<Any>(newLength)
        val head = this.first
        val tailLength = length - head
        System.arraycopy(timestamps as LongArray, head, newTimestamps, 0, tailLength)
        System.arraycopy(values as Array<Any?>, this.first, newValues, 0, tailLength)
        val wrapped = this.first
        if (wrapped > 0) {
            System.arraycopy(timestamps as LongArray, 0, newTimestamps, tailLength, wrapped)
            System.arraycopy(values as Array<Any?>, 0, newValues, tailLength, this.first)
        }
        timestamps = newTimestamps
        values = newValues
        this.first = 0
    }

    /** Removes entries up to [timestamp] and returns the last one removed. */
    fun poll(timestamp: Long, onlyOlder: Boolean): Any? {
        var value: Any? = null
        var previousDiff = Long.MAX_VALUE
        while (count > 0) {
            // Entries at or before the timestamp are always removed. With onlyOlder false, a later
            // entry is also taken when it is closer than the last removed one. Example: entries 90
            // and 105 with target 100 remove both (diffs 10 and -5) and return 105's value; with
            // onlyOlder true, 90's value is returned and 105 stays.
            val diff = timestamp - (timestamps as LongArray)[first]
            if (diff < 0L && (onlyOlder || -diff >= previousDiff)) {
                break
            }
            value = removeFirst()
            previousDiff = diff
        }
        return value
    }

    @Synchronized
    fun pollFirst(): Any? = if (count == 0) null else removeFirst()

    @Synchronized
    fun pollFloor(timestamp: Long): Any? = poll(timestamp, true)

    /**
     * The head slot is nulled so the queue no longer references the value, and the head advances
     * with wraparound.
     */
    fun removeFirst(): Any? {
        Guards.checkState(count > 0)
        val values = this.values as Array<Any?>
        val head = this.first
        val value = values[head]
        values[head] = null
        this.first = (head + 1) % values.size
        count--
        return value
    }

    fun setFillInIntent(intent: Intent?) {
        this.values = intent
    }

    fun setFlags(flags: Int, mask: Int) {
        this.count = flags
        this.first = mask
    }

    @Synchronized
    fun size(): Int = count
}
