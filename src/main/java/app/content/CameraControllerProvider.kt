package app.content

import kotlinx.coroutines.CoroutineScope
import javax.inject.Provider
import dagger.internal.InstanceFactory
import dagger.internal.Factory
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
  private val cameraPermissionController: Provider<CameraPermissionController>,
  private val frameProcessorFactory: InstanceFactory<FrameProcessorFactory>,
  private val configLoaderProvider: CameraConfigLoaderProvider,
  private val scope: InstanceFactory<CoroutineScope>,
  private val mainContext: CoroutineContextProvider,
  private val appContext: InstanceFactory<Context>
) : Factory<CameraController> {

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
