/*
 * Hands out subscriber slots from a growable array under this object's lock. allocateSlot probes
 * from nextSlotIndex for a slot whose a(this) returns true, and freeSlot releases one through
 * b(this) and resumes the continuations that call returns. Both keep subscriberCount current and
 * then pass +1 or -1 to the CountStateFlow that bufferFlow creates lazily.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.flow2

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.internal.AbstractSharedFlowSlot
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

abstract class AbstractSharedFlow<S : AbstractSharedFlowSlot<*>> {

    abstract fun createSlot(): S

    abstract fun createSlotArray(): Array<S?>

    var subscriberCount = 0

    var nextSlotIndex = 0

    var slots: Array<S?>? = null

    var buffer: CountStateFlow? = null

    val bufferFlow: If.K0_2 get() = synchronized(this) {
        var flow = buffer
        if (flow == null) {
            val count = subscriberCount
            // Created at most once and inside the lock, then handed the current subscriberCount
            // through e before being stored.
            flow = CountStateFlow(1, Int.MAX_VALUE, BufferOverflow.DROP_OLDEST)
            flow.e(count)
            buffer = flow
        }
        flow
    }

    fun allocateSlot(): S {
        val slot: S
        val subs: CountStateFlow?
        synchronized(this) {
            val old = this.slots
            val slots: Array<S?> = if (old == null) {
                createSlotArray().also { this.slots = it }
            } else if (subscriberCount >= old.size) {
                // The array doubles only when every slot is taken: 4 slots with 4 subscribers grow
                // to 8, keeping the old entries in place.
                old.copyOf(old.size * 2).also { this.slots = it }
            } else {
                old
            }
            var index = nextSlotIndex
            var current: S
            do {
                current = slots[index] ?: createSlot().also { slots[index] = it }
                // Probing wraps to 0 past the end and repeats until a(this) returns true, so the
                // next search starts just after the slot claimed here.
                index++; if (index >= slots.size) index = 0
            } while (!(current as AbstractSharedFlowSlot<Any>).a(this))
            slot = current
            nextSlotIndex = index
            subscriberCount++
            subs = buffer
        }
        // Called after the lock is released, with only the buffer reference read inside it.
        subs?.adjustLatest(1)
        return slot
    }

    fun freeSlot(slot: S) {
        val subs: CountStateFlow?
        val continuations: Array<Continuation<Unit>?>
        synchronized(this) {
            subscriberCount--
            subs = buffer
            // With no subscribers left, probing restarts from the first slot.
            if (subscriberCount == 0) nextSlotIndex = 0
            continuations = (slot as AbstractSharedFlowSlot<Any>).b(this)
        }
        // Continuations resume outside the lock, and null entries are skipped.
        for (continuation in continuations) continuation?.resume(Unit)
        subs?.adjustLatest(-1)
    }
}
