/*
 * Reports connectivity as a cold flow: each collection asks the check once, emits the answer and
 * completes.
 */
package app.network

import app.compose.vector.ConnectivityCheck
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Whether the device is online ([check]), as the image feed follows it: [monitor]'s [status], asked when collected. */
class NetworkStatusProvider(private val check: ConnectivityCheck) {
    /**
     * Returns this same instance.
     */
    val monitor get() = this
    val status: Flow<Boolean> = flow { emit(check.isOnline()) }
}
