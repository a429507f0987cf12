/*
 * Collects a snapshotFlow over the owner's state into a collector; because a snapshotFlow does not
 * complete on its own, this suspends until cancelled.
 */
package app.gesture

import androidx.compose.runtime.snapshotFlow
import callbacks.StateReader
import collectors.StateCollector

class FlowCollectLoop(val owner: FlagHolder) : suspend () -> Unit {
    override suspend fun invoke() {
        snapshotFlow(StateReader(13, owner)).collect(StateCollector(18, owner))
    }
}
