/*
 * Dagger provider that builds a new VideoGenerationRepository on every get call. Each call
 * resolves all six dependencies from their providers at that moment. settingsProvider supplies the
 * ImageGenerator.
 */
package app.imagefeed3

import app.coroutines.CoroutineContextProvider as CoroutineContextFactory
import app.feedback.AnalyticsTracker
import app.media.logging.PostCaches
import dagger.internal.InstanceFactory
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import dagger.internal.Provider as DaggerProvider

class VideoGenerationRepositoryFactory(
    private val conversationRepository: Provider<ConversationRepository2>,
    private val coroutineScope: InstanceFactory<CoroutineScope>,
    private val computationContext: CoroutineContextFactory,
    private val settingsProvider: DaggerProvider<ImageGenerator>,
    private val grokAnalytics: Provider<AnalyticsTracker>,
    private val mediaLoggingMetadataTracker: Provider<PostCaches>
) : DaggerProvider<VideoGenerationRepository> {
    /**
     * Nothing is cached here, so two calls return separate repositories, each with its own state
     * map, jobs and clearing subscription on the image generator.
     */
    override fun get(): VideoGenerationRepository {
        return VideoGenerationRepository(
            conversationRepository = conversationRepository.get(),
            coroutineScope = coroutineScope.get(),
            computationContext = computationContext.get(),
            imageGenerator = settingsProvider.get(),
            analytics = grokAnalytics.get(),
            mediaLoggingMetadataTracker = mediaLoggingMetadataTracker.get()
        )
    }

    companion object {}
}
