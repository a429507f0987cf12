package imagecache

import android.content.Context
import javax.inject.Provider

/** The images kept on the device for the image feed, in the app's cache folder. */
class ImageCacheService(val context: Context)

class ImageCacheServiceFactory(private val context: Context) : Provider<ImageCacheService> {
    override fun get(): ImageCacheService = ImageCacheService(context)
}
