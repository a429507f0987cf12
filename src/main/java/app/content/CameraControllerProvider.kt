package app.content

import kotlinx.coroutines.CoroutineScope as A_2
import javax.inject.Provider as a_2
import dagger.internal.InstanceFactory as b_2
import dagger.internal.Factory as c_2
import android.content.Context
import frames.FrameProcessorFactoryProvider as FrameProcessorFactory
import app.coroutines.CoroutineContextProvider
import coroutines.IoContextProvider
import app.camera.CameraPermissionController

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
    // IoContextProvider, and mainContext fills the visibilityScope parameter.
    return CameraController(cameraPermissionController.get(),
        frameProcessorFactory.get(),
        configLoaderProvider.get(),
        scope.get(),
        IoContextProvider().get() as kotlinx.coroutines.CoroutineDispatcher,
        mainContext.get(),
        appContext.get())
  }

  companion object
}
