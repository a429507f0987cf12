/*
 * Reads the six most recent gallery images from MediaStore into the images StateFlow. The observer
 * reruns the query on each content change, on a handler bound to the main looper. The observing
 * flag guards unregistering, so stopObserving only unregisters when the flag was set, and calling
 * it again does nothing.
 */
package app.imagefeed3

import android.content.ContentUris
import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import kotlinx.coroutines.flow.MutableStateFlow
import photos.LocalImage
import java.util.concurrent.atomic.AtomicBoolean

class LocalImageSource(val context: Context) {

    /**
     * The list stays empty until onChange first fires.
     */
    val images: MutableStateFlow<List<LocalImage>> = MutableStateFlow(emptyList())
    val observer = object : ContentObserver(Handler(Looper.getMainLooper())) {
        override fun onChange(selfChange: Boolean) {
            // The whole list is replaced by a fresh query on the main thread, not merged with the
            // old one.
            images.value = queryRecentImages()
        }
    }
    /**
     * getAndSet in stopObserving clears the flag and unregisters at most once per time it is set.
     */
    val observing = AtomicBoolean(false)

    /** Returns the six most recently added images of the device gallery. */
    fun queryRecentImages(): ArrayList<LocalImage> {
        val list = ArrayList<LocalImage>()
        // DATE_ADDED is requested only for sorting and is never read from the cursor.
        val projection = arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.Media.WIDTH, MediaStore.Images.Media.HEIGHT)
        val sort = "${MediaStore.Images.Media.DATE_ADDED} DESC"
        context.contentResolver.query(imagesContentUri, projection, null, null, sort)?.use { cursor ->
            val idCol = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
            val wCol = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.WIDTH)
            val hCol = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.HEIGHT)
            var count = 0
            // moveToNext runs before the count check. Ten rows give six images, three rows give
            // three, and a null cursor gives an empty list.
            while (cursor.moveToNext() && count < 6) {
                val id = cursor.getLong(idCol)
                // Each item URI is built from the same base URI that was queried.
                val uri = ContentUris.withAppendedId(imagesContentUri, id)
                list.add(
                    LocalImage(
                        localId = id.toString(),
                        uri = uri.toString(),
                        width = cursor.getLong(wCol),
                        height = cursor.getLong(hCol)
                    )
                )
                count++
            }
        }

        return list

    }
    fun stopObserving() {
        if (!observing.getAndSet(false)) return
        context.contentResolver.unregisterContentObserver(observer)
    }
    companion object {
        /**
         * Chosen once when the class loads: Android Q and above use the external volume's URI,
         * older releases use EXTERNAL_CONTENT_URI.
         */
        val imagesContentUri: Uri =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
            } else {
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            }
    }
}
