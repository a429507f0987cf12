package media

/**
 * A voice session's video track: the user's [scope] and the camera controller whose frames it
 * publishes ([camera], none while the camera controller is not in the build). The session's
 * controller publishes LiveKit's own camera track (`setCameraEnabled`), so nothing reads it yet.
 */
class VideoTrackManager(val scope: Any?, val camera: Any?)

/** Voice mode's video state: the tracker, the voice repository and the user's scope it is kept with. */
class MediaSessionState(val analytics: Any?, val voiceRepository: Any?, val scope: Any?)
