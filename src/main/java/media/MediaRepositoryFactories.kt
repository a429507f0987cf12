/*
 * Wires the media feed's repositories from injected providers; each class calls get() on its
 * dependencies only when it builds, so nothing is kept here between calls. The liked-posts pager
 * and the conversation repository stand alone. MediaActionsFactory's ConversationDeps flows into
 * ImageFeedDelegateFactory, and ImageFeedFactoryProvider exposes that factory as a function from a
 * SeedConfig to a new ImageFeedRepository, one for each feed opened.
 */
package media

import app.auth2.PurchaseRepository
import app.feedback.AnalyticsTracker
import app.grok.session.ServiceRegistry
import app.imagefeed.api.FeedApi
import app.imagefeed.api.PublicFeedStore
import app.imagefeed.network.NetworkController
import app.imagefeed.storage.ImageSaver
import app.imagefeed3.ConversationDeps
import app.imagefeed3.ConversationRepository2
import app.imagefeed3.GrokMediaLikeNetworkDataSource
import app.imagefeed3.ImageFeedRepository
import app.imagefeed3.ImageGenerator
import app.imagefeed3.MediaPostsPageRequest
import app.imagefeed3.VideoGenerationRepository
import app.imagine.socket.EventBus
import app.media.logging.PostCaches
import dagger.internal.DelegateFactory
import imageprompt.SeedConfig
import javax.inject.Provider
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

// The user graph's names of the media service's data source and of the video repository over the media posts.
internal typealias MediaNetworkDataSourceFactory = app.imagefeed3.GrokMediaLikeNetworkDataSourceFactory
/**
 * Unlike the internal alias above, this one is public, so code outside the module can name the
 * video repository's factory.
 */
typealias MediaPostRepositoryFactory = app.imagefeed3.VideoGenerationRepositoryFactory

/** The liked posts' pager (the list's own page size), telling the caches what each page holds. */
internal class MediaLikeDelegateFactory(
    private val networkDataSource: Provider<GrokMediaLikeNetworkDataSource>,
    val mediaLoggingMetadataTracker: Provider<PostCaches>,
) : Provider<MediaPostsPageRequest> {
    /**
     * The two-argument call leaves the page size to MediaPostsPageRequest itself, where the public
     * feed's pager passes 20.
     */
    override fun get(): MediaPostsPageRequest = MediaPostsPageRequest(networkDataSource.get(), mediaLoggingMetadataTracker.get())
}

/** Makes a new liked-posts pager each time one is asked for. */
internal class MediaLikeDataSourceFactory(val delegate: MediaLikeDelegateFactory) {
    fun create(): MediaPostsPageRequest = delegate.get()
}

/** The chat service's conversations that make the feed's videos, in the user's scope. */
class ConversationRepositoryFactory(
    private val userScope: Provider<CoroutineScope>,
    private val grokGrpcService: Provider<ServiceRegistry>,
    private val analytics: Provider<out AnalyticsTracker>,
    private val authInitialisationUseCase: DelegateFactory<PurchaseRepository>,
) : Provider<ConversationRepository2> {
    /**
     * The purchase repository comes through a Dagger DelegateFactory, whose get() only works once
     * the graph has set its delegate, so this must not run before the graph is fully built.
     */
    override fun get(): ConversationRepository2 =
        ConversationRepository2(userScope.get(), grokGrpcService.get(), analytics.get(), authInitialisationUseCase.get())
}

/** What a feed's items act on: the videos made of its images and the liked posts, in the user's scope. */
class MediaActionsFactory(
    private val userScope: Provider<CoroutineScope>,
    private val mediaPostRepository: Provider<VideoGenerationRepository>,
    private val mediaLikeRepository: Provider<ImageGenerator>,
) : Provider<ConversationDeps> {
    override fun get(): ConversationDeps = ConversationDeps(userScope.get(), mediaPostRepository.get(), mediaLikeRepository.get())
}

/** A feed's repository for its seed: the public feed, the imagine socket's groups, the image cache and the items' actions. */
class ImageFeedDelegateFactory(
    private val publicFeedProvider: Provider<MediaPostsPageRequest>,
    private val sharedSocketManager: Provider<EventBus>,
    private val imageCacheService: Provider<ImageSaver>,
    private val analytics: Provider<out AnalyticsTracker>,
    private val mediaLoggingMetadataTracker: Provider<PostCaches>,
    private val computationContext: Provider<CoroutineContext>,
    private val networkController: Provider<NetworkController>,
    private val mediaActions: MediaActionsFactory,
) {
    /**
     * Whatever page request the provider returns is wrapped in a new PublicFeedStore and FeedApi
     * on every call, and mediaActions.get() builds a new ConversationDeps each time, so two
     * repositories share only what the injected providers share.
     */
    fun create(seedConfig: SeedConfig): ImageFeedRepository = ImageFeedRepository(
        seedConfig, FeedApi(PublicFeedStore(publicFeedProvider.get())), sharedSocketManager.get(), imageCacheService.get(),
        analytics.get(), mediaLoggingMetadataTracker.get(), computationContext.get(), networkController.get(), mediaActions.get(),
    )
}

/** The feeds' repositories, one for each seed a feed is opened with. */
class ImageFeedFactoryProvider(private val delegate: ImageFeedDelegateFactory) : (SeedConfig) -> ImageFeedRepository {
    /**
     * Lets callers hold the factory as a plain (SeedConfig) -> ImageFeedRepository; each
     * invocation builds a separate repository.
     */
    override fun invoke(seedConfig: SeedConfig): ImageFeedRepository = delegate.create(seedConfig)
}
