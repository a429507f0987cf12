/*
 * Providers for voice mode's video pieces. Each get resolves its dependencies afresh and builds a
 * new object, and nothing is cached between calls.
 */
package video

import media.MediaSessionState
import media.VideoTrackManager
import javax.inject.Provider

/** A voice session's video track on the user's scope and the camera controller; a new one on each get. */
class VideoTrackManagerFactory(private val userScope: Provider<*>, private val grokCameraController: Provider<*>) :
    Provider<VideoTrackManager> {
    /**
     * The scope is resolved before the camera controller and passed in that same order.
     */
    override fun get(): VideoTrackManager = VideoTrackManager(userScope.get(), grokCameraController.get())
}

/** Voice mode's video state on the tracker, the voice repository and the user's scope; a new one on each get. */
class VoiceVideoStateFactory(
    private val grokAnalytics: Provider<*>,
    private val grokVoiceRepo: Provider<*>,
    private val userScope: Provider<*>,
) : Provider<MediaSessionState> {
    /**
     * The order of resolution follows the constructor: analytics, then the voice repository, then
     * the scope.
     */
    override fun get(): MediaSessionState = MediaSessionState(grokAnalytics.get(), grokVoiceRepo.get(), userScope.get())
}
