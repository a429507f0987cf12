package frames

/**
 * The user graph's source of the camera's frame processors for voice mode's vision, on the graph's
 * delegate factory (app.actions.DelegateFactoryHolder). The frame processors (app.actions.
 * FrameProcessorFactory) and the camera controller that runs them wait in pending/ (see
 * camera.GrokCameraControllerFactory), so nothing reads it yet.
 */
class FrameProcessorFactoryProvider(val delegateFactory: Any)
