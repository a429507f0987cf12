/*
 * The factory holds providers for the tracker's dependencies and hands itself back as providers.
 * The tracker keeps the dependencies it was built with and passes the repository's video error
 * events on as updates, without filtering them.
 */
package app.imagine.video

import app.feedback.AnalyticsTracker
import app.feedback.FeatureConfigRepository
import app.grok.imageedit.VideoErrorEvent
import app.imagefeed.network.MediaLoader
import app.imagefeed3.VideoGenerationRepository
import imageprompt.SeedConfig
import javax.inject.Provider
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/** Builds an image feed's video tracker (a new one each time the feed is made). */
class VideoGenerationTrackerFactory(
    val videoGenerations: Provider<VideoGenerationRepository>,
    val userSettings: Provider<MediaLoader>,
    val remoteConfig: Provider<FeatureConfigRepository>,
    val analytics: Provider<AnalyticsTracker>,
    val mainContext: Provider<CoroutineContext>,
) {
    /**
     * Returns the factory itself.
     */
    val providers get() = this
}

/** The videos made from an image feed's images, as the feed follows them: [updates] tells each failed one. */
class VideoGenerationTracker(
    val scope: CoroutineScope,
    val seedConfig: SeedConfig,
    val videoGenerations: VideoGenerationRepository,
    val userSettings: MediaLoader,
    val remoteConfig: FeatureConfigRepository,
    val analytics: AnalyticsTracker,
    val mainContext: CoroutineContext,
) {
    /**
     * The repository's events flow, passed on as it stands.
     */
    val updates: Flow<VideoErrorEvent?> = videoGenerations.events
}
