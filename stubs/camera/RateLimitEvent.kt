// Stand-in for the app's camera pipeline (the device is not rebuilt): CameraX, which it runs on, is not
// in the build, and a Robolectric host has no camera. README, "Voice mode".
package app.actions

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.camera.CameraPermissionController
import app.content.VoiceCameraConfig
import frames.FrameProcessorFactoryProvider
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The camera behind app.content.CameraController, with the members that controller calls: no camera
 * opens, no frame is taken (so none goes to the voice session), the zoom stays at 1, and the camera's
 * config loader is not called.
 */
class RateLimitEvent(
    scope: CoroutineScope,
    cameraPermissionController: CameraPermissionController,
    frameProcessorFactory: FrameProcessorFactoryProvider,
    ioContext: CoroutineDispatcher,
    visibilityContext: CoroutineContext,
    appContext: Context,
    loadConfig: suspend () -> VoiceCameraConfig,
) {
    val state = MutableStateFlow(CameraState(null, 1f, 1f, 1f))

    fun getStateFlow() = state

    /** Ready at once: there is no camera to wait for. */
    suspend fun awaitReady(owner: LifecycleOwner) = Unit

    fun setVisible(visible: Boolean) = Unit

    fun setRange(displayRange: Long, initialDisplayRange: Long) = Unit

    fun bindLifecycle(owner: LifecycleOwner) = Unit

    fun setScale(scale: Float) = Unit

    fun attachContext(context: Context) = Unit
}
