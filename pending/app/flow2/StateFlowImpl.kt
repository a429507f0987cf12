/*
 * Keeps a running Int as the newest element of the inherited buffer. value reads it, and
 * adjustLatest passes it plus a delta to e, each under the object lock, with the index wrapped by
 * masking with buffer.size minus 1.
 */
package app.flow2

import kotlinx.coroutines.channels.BufferOverflow

class CountStateFlow(
    replay: Int, bufferCapacity: Int, overflow: BufferOverflow
) : If.z0_2(replay, bufferCapacity, overflow), If.K0_2 {

    override val value: Any?
        get() = synchronized(this) {
            val buffer = D0!!
            (buffer[(E0 + (q() + G0 - E0).toInt() - 1L).toInt() and (buffer.size - 1)] as Number).toInt()
        }

    fun adjustLatest(by: Int) {
        synchronized(this) {
            val buffer = D0!!
            e((buffer[(E0 + (q() + G0 - E0).toInt() - 1L).toInt() and (buffer.size - 1)] as Number).toInt() + by)
        }
    }
}
