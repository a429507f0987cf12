/*
 * Relays each permission answer into a shared flow that keeps no replay. tryEmit never suspends,
 * so an answer given while nobody collects is dropped.
 */
package app.camera

import com.arkivanov.essenty.instancekeeper.InstanceKeeper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/** The camera permission's answers for the chat screen: each answer handed in goes out on [permissionResults]. */
class CameraPermissionController : InstanceKeeper.Instance {
    private val results = MutableSharedFlow<Boolean>(extraBufferCapacity = 8)
    val permissionResults: Flow<Boolean> = results

    fun onPermissionResult(granted: Boolean) {
        results.tryEmit(granted)
    }
}
