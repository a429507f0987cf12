package app.content

import Ff.A_2
import Te.a_2
import ae.b_2
import ae.c_2
import android.content.Context
import app.actions.FrameProcessorFactory
import app.coroutines.CoroutineContextProvider
import app.coroutines.IoContextProvider
import app.permissions.CameraPermissionController

/*
Provides a CameraController that connects the low-level camera implementation
class to the app.
 */

class CameraControllerProvider(
  private val cameraPermissionController: a_2<CameraPermissionController>,
  private val frameProcessorFactory: b_2<FrameProcessorFactory>,
  private val configLoaderProvider: CameraConfigLoaderProvider,
  private val scope: b_2<A_2>,
  private val mainContext: CoroutineContextProvider,
  private val appContext: b_2<Context>
) : c_2<CameraController> {

  override fun get() : CameraController {
    // Each call builds a new controller and a new config loader. The IO context always comes from
    // IoContextProvider.INSTANCE, and mainContext fills the visibilityScope parameter.
    return CameraController(cameraPermissionController.get(),
        frameProcessorFactory.a,
        configLoaderProvider.get(),
        scope.a,
        IoContextProvider.INSTANCE.get(),
        mainContext.get(),
        appContext.a)
  }

  companion object
}
