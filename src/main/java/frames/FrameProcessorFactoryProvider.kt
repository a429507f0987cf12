package frames

/**
 * The user graph's source of the camera's frame processors for voice mode's vision, on the graph's
 * delegate factory (app.actions.DelegateFactoryHolder): the camera controller takes it as its
 * FrameProcessorFactory and hands it to the camera pipeline, whose stand-in (stubs/camera) takes
 * no frames and reads nothing of it.
 */
class FrameProcessorFactoryProvider(val delegateFactory: Any)
