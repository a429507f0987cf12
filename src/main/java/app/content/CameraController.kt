/*
 * Implements PanelController by forwarding every call to one RateLimitEvent created at
 * construction, so this class holds no other state. That object receives the same dependencies
 * plus configLoader::loadConfig as a function reference, so the config is loaded only when it
 * invokes that reference. Visibility, range, scale, lifecycle binding and context all pass
 * straight through, and both state accessors return what the inner object exposes.
 */
package app.content

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.coroutines.CoroutineContext
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import frames.FrameProcessorFactoryProvider as FrameProcessorFactory
import app.actions.PanelController
import app.actions.RateLimitEvent
import app.camera.CameraPermissionController

class CameraController(
  cameraPermissionController: CameraPermissionController,
  frameProcessorFactory: FrameProcessorFactory,
  configLoader: CameraConfigLoader,
  controllerScope: CoroutineScope,
  ioContext: CoroutineDispatcher,
  visibilityScope: CoroutineContext,
  appContext: Context) : PanelController {

  // The low-level implementation.
  private val controller = RateLimitEvent(controllerScope,
      cameraPermissionController,
      frameProcessorFactory,
      ioContext,
      visibilityScope,
      appContext,
      configLoader::loadConfig)

  override fun setVisible(v: Boolean) = controller.setVisible(v)

  override suspend fun awaitReady(lifecycleOwnerCallbackRegistry: LifecycleOwner)
      = controller.awaitReady(lifecycleOwnerCallbackRegistry)

  override fun getStateFlow() = controller.getStateFlow()

  /**
   * Both values pass through in the same order they arrive.
   */
  override fun setRange(displayRange: Long, initialDisplayRange: Long) =
      controller.setRange(displayRange, initialDisplayRange)

  /**
   * Returns the inner controller's state property, while getStateFlow calls its getStateFlow
   * method instead.
   */
  override fun getState(): MutableStateFlow<*> =
    controller.state

  override fun bindLifecycle(lifecycleOwner: LifecycleOwner)
      = controller.bindLifecycle(lifecycleOwner)

  override fun setScale(currentScale: Float) = controller.setScale(currentScale)

  override fun attachContext(context: Context) =
      controller.attachContext(context)
}
