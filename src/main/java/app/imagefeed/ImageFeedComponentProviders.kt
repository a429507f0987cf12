package app.imagefeed

import app.actions2.CompositeFeatureApi
import app.feedback.AnalyticsTracker
import app.feedback.FeatureConfigRepository
import app.imagefeed.network.MediaLoader
import app.imagefeed3.ImageGenerator
import app.imagefeed3.VideoGenerationRepository
import app.imagine.processing.ImageProcessingManagerFactory
import app.imagine.processing.LocalGalleryManagerProvider
import app.imagine.socket.SelectionStore
import app.imagine.video.VideoGenerationTrackerFactory
import app.media.logging.MediaEventLogger
import app.network.NetworkStatusProvider
import app.notifications.ImageFeedNotifier
import app.resources.ResourceProvider
import download.DownloadRepository
import javax.inject.Provider
import kotlin.coroutines.CoroutineContext

/** What [ImageFeedComponentFactory] builds each image feed from (the app-wide graph's, part media's block). */
class ImageFeedComponentProviders(
    val imageProcessingFactory: Provider<ImageProcessingManagerFactory>,
    val dataSource: Provider<ImageGenerator>,
    val webSocketRegistry: Provider<SelectionStore>,
    val actionHandlerFactory: Provider<CompositeFeatureApi.Factory>,
    val videoGenerationTrackerFactory: Provider<VideoGenerationTrackerFactory>,
    val localGalleryProvider: LocalGalleryManagerProvider,
    val userSettings: Provider<MediaLoader>,
    val analytics: Provider<AnalyticsTracker>,
    val featureFlags: Provider<FeatureConfigRepository>,
    val networkStatus: Provider<NetworkStatusProvider>,
    val videoGenerations: Provider<VideoGenerationRepository>,
    val downloader: Provider<DownloadRepository>,
    val resources: Provider<ResourceProvider>,
    val interactionTracker: Provider<MediaEventLogger>,
    val notifier: Provider<ImageFeedNotifier>,
    val mainContext: Provider<CoroutineContext>,
)
