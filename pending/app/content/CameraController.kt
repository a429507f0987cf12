package app.content

import Ff.A_2
import Ff.x_2
import If.M0_2
import Ze.i_2
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.actions.FrameProcessorFactory
import app.actions.PanelController
import app.actions.RateLimitEvent
import app.permissions.CameraPermissionController

/**
 * Every PanelController member forwards to one RateLimitEvent built here. The config is passed as
 * a loadConfig reference, so it is read only when that object calls it, not at construction.
 */
class CameraController(
  cameraPermissionController: CameraPermissionController,
  frameProcessorFactory: FrameProcessorFactory,
  configLoader: CameraConfigLoader,
  controllerScope: A_2,
  ioContext: x_2,
  visibilityScope: i_2,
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
   * Both ranges pass through unchanged and in the same order.
   */
  override fun setRange(displayRange: Long, initialDisplayRange: Long) =
      controller.setRange(displayRange, initialDisplayRange)

  override val state: M0_2
    get() = controller.state

  override fun bindLifecycle(lifecycleOwner: LifecycleOwner)
      = controller.bindLifecycle(lifecycleOwner)

  override fun setScale(currentScale: Float) = controller.setScale(currentScale)

  override fun attachContext(context: Context) =
      controller.attachContext(context)
}
