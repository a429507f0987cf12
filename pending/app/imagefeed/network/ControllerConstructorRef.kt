/*
 * Suspend function object that returns its permission state, network status and flag unchanged,
 * packed into a Triple, for use where a three-argument suspend lambda is expected.
 */
package app.imagefeed.network

import app.grok.imageedit.PhotoPermissionState
import app.network.NetworkStatus

// Suspend adapter for the Triple constructor
internal object ControllerConstructorRef :
    suspend (PhotoPermissionState, NetworkStatus, Boolean) -> Triple<PhotoPermissionState, NetworkStatus, Boolean> {
    override suspend fun invoke(
        configState: PhotoPermissionState,
        uiState: NetworkStatus,
        serverInfo: Boolean,
    ): Triple<PhotoPermissionState, NetworkStatus, Boolean> = Triple(configState, uiState, serverInfo)
}
