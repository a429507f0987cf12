/*
 * Downloads a generated image into the app's cache directory under imagine/ and returns a file
 * Uri. Every failure is turned into null by runCatching, so callers check for null instead of
 * catching exceptions. The download runs on the calling thread.
 */
package app.imagefeed.storage

import android.content.Context
import android.net.Uri
import generation.ImageRequest
import java.io.File
import kotlin.coroutines.CoroutineContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The image cache of the feed (its repository's storage): each generated image is kept in the app's cache
 * (`cache/imagine/`), fetched with [client] in [ioContext].
 */
class ImageSaver(private val context: Context, private val client: OkHttpClient, val ioContext: CoroutineContext) {
    /** The image of [request] in the cache, fetched now; null when it can't be fetched. */
    fun saveToGallery(request: ImageRequest): Uri? = runCatching {
        // The name joins request id, group id and batch index, for example r1_g2_0; the same
        // triple overwrites the same file.
        val file = File(File(context.cacheDir, "imagine").apply { mkdirs() }, "${request.requestId}_${request.groupId}_${request.batchIndex}")
        // execute() blocks until the response arrives, and use closes the response even when
        // copying throws.
        client.newCall(Request.Builder().url(request.imageUrl).build()).execute().use { response ->
            if (!response.isSuccessful) return null
            // A missing body throws on !!, which runCatching turns into null.
            file.outputStream().use { out -> response.body!!.byteStream().copyTo(out) }
        }
        Uri.fromFile(file)
    }.getOrNull()
}
