/*
 * Resolves the loader factory through its provider on every get and returns whatever its create
 * builds; pagers are not cached here.
 */
package feed

import app.imagefeed3.MediaPostsPageRequest
import javax.inject.Provider
import media.PublicFeedLoaderFactoryImpl

/** The public feed's pager, a new one each get, from the user's loader factory. */
internal class PublicFeedProviderFactory(private val loaderFactory: Provider<PublicFeedLoaderFactoryImpl>) : Provider<MediaPostsPageRequest> {
    override fun get(): MediaPostsPageRequest = loaderFactory.get().create()
}
