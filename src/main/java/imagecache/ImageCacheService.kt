/*
 * Aliases the feed's on-device image saver and supplies it through a javax Provider.
 */
package imagecache

import android.content.Context
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import services.StandaloneServiceFactory

/** The images kept on the device for the image feed, in the app's cache folder (app.imagefeed.storage.ImageSaver). */
typealias ImageCacheService = app.imagefeed.storage.ImageSaver

/** The feed's image cache, fetching on the app's HTTP client that needs no user. */
class ImageCacheServiceFactory(private val context: Context) : Provider<ImageCacheService> {
    /**
     * Each call builds a new saver on a new standalone HTTP client, with Dispatchers.IO for its
     * disk and network work.
     */
    override fun get(): ImageCacheService = ImageCacheService(context, StandaloneServiceFactory().get(), Dispatchers.IO)
}
