/*
 * Runs each start request as its own coroutine on a supervisor scope. The video, plus an optional
 * audio track, is fetched into cache temp files, merged when needed, copied to public Downloads
 * and scanned. Every request ends by leaving the foreground and calling stopSelf with its own
 * startId; that stops the service only when no later start has arrived.
 */
package ai.x.grok.image.video

import android.app.Service
import android.content.Intent
import android.media.MediaScannerConnection
import android.os.Bundle
import android.os.Environment
import android.os.IBinder
import android.util.Log
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import config.ApiConfig
import java.io.File
import app.feedback.FeatureConfigRepository
import audio.AudioProcessor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Downloads a generated video into the device's Downloads folder, in the foreground with a
 * notification while it runs. The intent names the video ([EXTRA_VIDEO_URL]), optionally its
 * separate audio track ([EXTRA_AUDIO_URL], added to the video by the [AudioProcessor]) and the request headers
 * ([EXTRA_AUTH_HEADERS], a Bundle of strings). The saved file is registered with the media index.
 */
class GrokGeneratedVideoDownloadService(
    private val audioProcessor: AudioProcessor,
    private val mainContext: CoroutineContext,
    ioContext: CoroutineContext,
    private val featureConfigRepository: FeatureConfigRepository,
) : Service() {
    /**
     * SupervisorJob keeps one failed download from cancelling the others in this scope; onDestroy
     * cancels them all.
     */
    private val scope = CoroutineScope(SupervisorJob() + ioContext)
    private val client = OkHttpClient.Builder().addInterceptor(ApiConfig.redirect).build()

    /** The last file saved, for those who wait on it. */
    @Volatile
    var savedFile: File? = null
        /**
         * Set only after the copy into Downloads completes, so a reader sees either the previous
         * file or a complete new one.
         */
        private set

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Without a video URL there is nothing to fetch, so the request ends before the service
        // enters the foreground.
        val videoUrl = intent?.getStringExtra(EXTRA_VIDEO_URL) ?: run {
            stopSelf(startId)
            return START_NOT_STICKY
        }
        val audioUrl = intent.getStringExtra(EXTRA_AUDIO_URL)
        // Headers default to an empty bundle, so a missing extra sends the request without extra
        // headers.
        val headers = intent.getBundleExtra(EXTRA_AUTH_HEADERS) ?: Bundle()
        startForeground(NOTIFICATION_ID, notification())
        scope.launch {
            try {
                val video = download(videoUrl, headers, "mp4")
                // With audio, both files are fetched one after the other using the same headers,
                // and the processor's result takes the video's place.
                val result = if (audioUrl == null) video else audioProcessor.addAudio(video, download(audioUrl, headers, "m4a"))
                savedFile = save(result)
            } catch (e: Exception) {
                Log.e(TAG, "Video download failed: $videoUrl", e)
            } finally {
                // The foreground and stop calls are switched to mainContext; the finally block
                // runs after success and after a logged failure alike.
                withContext(mainContext) {
                    // STOP_FOREGROUND_REMOVE also removes the ongoing download notification.
                    stopForeground(STOP_FOREGROUND_REMOVE)
                    stopSelf(startId)
                }
            }
        }
        // If the process is killed, the system does not restart the service to redo the download.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    /**
     * Creating an existing channel again does not change its importance.
     */
    private fun notification() = NotificationCompat.Builder(this, CHANNEL).also {
        NotificationManagerCompat.from(this).createNotificationChannel(
            NotificationChannelCompat.Builder(CHANNEL, NotificationManagerCompat.IMPORTANCE_LOW).setName(CHANNEL).build(),
        )
    }.setSmallIcon(android.R.drawable.stat_sys_download).setContentTitle("Downloading video").setOngoing(true).build()

    private fun download(url: String, headers: Bundle, extension: String): File {
        val request = Request.Builder().url(url).apply {
            // Only string values become headers; getString returns null for other value types, so
            // those are skipped.
            for (key in headers.keySet()) headers.getString(key)?.let { header(key, it) }
        }.build()
        // Temp files go into cacheDir with the given suffix, for example download123.mp4.
        val file = File.createTempFile("download", ".$extension", cacheDir)
        client.newCall(request).execute().use { response ->
            check(response.isSuccessful) { "HTTP ${response.code} for $url" }
            // The body is streamed straight into the file rather than held in memory.
            file.outputStream().use { out -> response.body!!.byteStream().copyTo(out) }
        }
        return file
    }

    private fun save(file: File): File {
        val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        // mkdirs does nothing when the directory already exists.
        downloads.mkdirs()
        // The name comes from the current time in milliseconds, for example grok_video_123456.mp4,
        // and always ends in .mp4.
        val target = File(downloads, "grok_video_${System.currentTimeMillis()}.mp4")
        // copyTo without overwrite throws if the target already exists, for example when two saves
        // land in the same millisecond.
        file.copyTo(target)
        file.delete()
        // No scan callback is passed, so save returns without waiting for the index to update.
        MediaScannerConnection.scanFile(this, arrayOf(target.absolutePath), null, null)
        return target
    }

    companion object {
        const val EXTRA_VIDEO_URL = "EXTRA_VIDEO_URL"
        const val EXTRA_AUDIO_URL = "EXTRA_AUDIO_URL"
        const val EXTRA_AUTH_HEADERS = "EXTRA_AUTH_HEADERS"
        private const val CHANNEL = "downloads"
        private const val NOTIFICATION_ID = 7001
        private const val TAG = "VideoDownload"
    }
}
