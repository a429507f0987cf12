package camera

import app.actions.PanelController
import javax.inject.Provider

/**
 * The user graph's camera controller for voice mode (app/content/CameraControllerProvider.kt's
 * name in the graph). Its controller, app.content.CameraController, waits in pending/ on its
 * camera pipeline (app.actions.RateLimitEvent and FrameProcessorFactory, which no file holds;
 * CameraX is not in the build), so there is no camera controller: a voice session runs without
 * the camera's panel, as AppComponent.voiceController does.
 */
class GrokCameraControllerFactory(
    cameraPermissionController: Provider<*>,
    frameProcessorFactory: Provider<*>,
    cameraFeatures: Provider<*>,
    userScope: Provider<*>,
    mainImmediateContext: Provider<*>,
    context: android.content.Context,
) : Provider<PanelController?> {
    override fun get(): PanelController? = null
}
