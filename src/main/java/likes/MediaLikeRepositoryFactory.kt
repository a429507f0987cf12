/*
 * Builds the image generator that serves likes from the like data source and the network.
 */
package likes

import app.imagefeed3.GrokMediaLikeNetworkDataSource
import app.imagefeed3.ImageGenerator
import app.imagefeed3.MediaDataSources
import dagger.internal.DoubleCheck
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import media.MediaLikeDataSourceFactory

/** The liked posts (their list from the like data source's pager) and the likes and unlikes of feed images. */
internal class MediaLikeRepositoryFactory(
    private val userScope: Provider<CoroutineScope>,
    private val networkDataSource: Provider<GrokMediaLikeNetworkDataSource>,
    private val likeDataSource: Provider<MediaLikeDataSourceFactory>,
) : Provider<ImageGenerator> {
    override fun get(): ImageGenerator {
        // One data source instance supplies both the created source and the logging tracker, so
        // the two share its delegate.
        val dataSource = likeDataSource.get()
        // DoubleCheck.lazy defers the network source and the tracker until first use, then keeps
        // that instance.
        return ImageGenerator(
            dataSource.create(), userScope.get(),
            MediaDataSources(DoubleCheck.lazy(networkDataSource), DoubleCheck.lazy(dataSource.delegate.mediaLoggingMetadataTracker)),
        )
    }
}
