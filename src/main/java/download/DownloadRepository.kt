/*
 * Downloads a URL with the given client on the IO context and streams the body into a new file in
 * the public Movies or Pictures folder. It then asks the media scanner to index that file and
 * returns the saved File.
 */
package download

import android.content.Context
import android.media.MediaScannerConnection
import android.os.Environment
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/** Saves a feed image (or a video, [isVideo]) into the device's pictures (movies), where the gallery finds it. */
class DownloadRepository(private val context: Context, private val client: OkHttpClient, private val ioContext: CoroutineContext) {
    suspend fun download(url: String, isVideo: Boolean): File = withContext(ioContext) {
        val folder = Environment.getExternalStoragePublicDirectory(if (isVideo) Environment.DIRECTORY_MOVIES else Environment.DIRECTORY_PICTURES)
        folder.mkdirs()
        // The extension is the suffix of the last path segment once any query or fragment is
        // removed; with no dot it falls back to mp4 or png. For example, .../a/clip.webm?x=1 gives
        // webm.
        val extension = url.substringBefore('?').substringBefore('#').substringAfterLast('/').substringAfterLast('.', if (isVideo) "mp4" else "png")
        val target = File(folder, "grok_${if (isVideo) "video" else "image"}_${System.currentTimeMillis()}.$extension")
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            check(response.isSuccessful) { "HTTP ${response.code} for $url" }
            target.outputStream().use { out -> response.body!!.byteStream().copyTo(out) }
        }
        // Scanning the new path lets gallery apps list the file without waiting for a full media
        // rescan.
        MediaScannerConnection.scanFile(context, arrayOf(target.absolutePath), null, null)
        target
    }
}
