/*
 * Builds public-feed pagers: the provider joins the network data source and the post caches with a
 * page size of 20, and the Impl calls it once for each new pager.
 */
package media

import app.auth2.PurchaseRepository
import app.feedback.AnalyticsTracker
import app.grok.session.ServiceRegistry
import app.imagefeed3.GrokMediaLikeNetworkDataSource
import app.imagefeed3.MediaPostsPageRequest
import app.media.logging.PostCaches
import dagger.internal.DelegateFactory
import javax.inject.Provider

/** A pager of the public feed: 20 posts a page, telling the caches what each page holds. */
internal class PublicFeedLoaderFactory(
    private val networkDataSource: Provider<GrokMediaLikeNetworkDataSource>,
    private val mediaLoggingMetadataTracker: Provider<PostCaches>,
) : Provider<MediaPostsPageRequest> {
    /**
     * Each call takes new values from both providers, so whether two pagers share a data source or
     * caches depends on how those providers are scoped.
     */
    override fun get(): MediaPostsPageRequest = MediaPostsPageRequest(networkDataSource.get(), PAGE_SIZE, mediaLoggingMetadataTracker.get())

    companion object {
        const val PAGE_SIZE = 20
    }
}

/** Makes a new public feed pager each time one is asked for. */
internal class PublicFeedLoaderFactoryImpl(private val loaderFactory: PublicFeedLoaderFactory) {
    fun create(): MediaPostsPageRequest = loaderFactory.get()
}
