/*
 * A provider that builds a new GrokGeneratedVideoDownloadService on each get, pulling the audio
 * processor, the main and IO coroutine contexts and the feature config repository from their
 * providers at that moment.
 */
package audio

import ai.x.grok.image.video.GrokGeneratedVideoDownloadService
import app.feedback.FeatureConfigRepository
import javax.inject.Provider
import kotlin.coroutines.CoroutineContext

/**
 * Makes the video download service (ComponentFactory registers it as that service's provider): a
 * new one each call, joined to the audio pipeline that adds a video's separate audio track.
 */
class VoiceRecorderFactory(
    private val audioProcessor: Provider<AudioProcessor>,
    private val mainContext: Provider<CoroutineContext>,
    private val ioContext: Provider<CoroutineContext>,
    private val featureConfigRepository: Provider<FeatureConfigRepository>,
) : Provider<GrokGeneratedVideoDownloadService> {
    override fun get(): GrokGeneratedVideoDownloadService =
        GrokGeneratedVideoDownloadService(audioProcessor.get(), mainContext.get(), ioContext.get(), featureConfigRepository.get())
}
