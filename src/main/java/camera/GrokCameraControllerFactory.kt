package camera

import app.actions.PanelController
import app.camera.CameraPermissionController
import app.content.CameraControllerProvider
import dagger.internal.InstanceFactory
import frames.FrameProcessorFactoryProvider
import javax.inject.Provider
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * The user graph's camera controller for voice mode: app/content/CameraControllerProvider.kt's
 * name in the graph, which hands it the camera's config loader as CameraFeaturesFactory and its
 * other arguments as plain providers; a new app.content.CameraController each get (its camera
 * pipeline is the stand-in of stubs/camera).
 */
class GrokCameraControllerFactory(
    private val cameraPermissionController: Provider<*>,
    private val frameProcessorFactory: Provider<*>,
    private val cameraFeatures: CameraFeaturesFactory,
    private val userScope: Provider<*>,
    private val mainImmediateContext: Provider<out CoroutineContext>,
    private val context: android.content.Context,
) : Provider<PanelController> {
    override fun get(): PanelController = CameraControllerProvider(
        Provider { cameraPermissionController.get() as CameraPermissionController },
        InstanceFactory.create(frameProcessorFactory.get() as FrameProcessorFactoryProvider) as InstanceFactory,
        cameraFeatures,
        InstanceFactory.create(userScope.get() as CoroutineScope) as InstanceFactory,
        { mainImmediateContext.get() },
        InstanceFactory.create(context) as InstanceFactory,
    ).get()
}
