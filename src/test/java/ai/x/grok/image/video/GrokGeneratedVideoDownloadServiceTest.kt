/*
 * Runs GrokGeneratedVideoDownloadService against a MockWebServer. A start command carrying a video
 * URL and auth headers must fetch the body with those headers, write it to a file in a Download
 * folder and then stop the service by itself. A start without a URL must stop the service at once.
 * The download finishes after startCommand returns, so the first test polls with AppGraph.waitFor,
 * first for savedFile and then for the self-stop.
 */
package ai.x.grok.image.video

import android.content.Intent
import android.os.Bundle
import app.di.AppGraph
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows

@RunWith(RobolectricTestRunner::class)
class GrokGeneratedVideoDownloadServiceTest {
    @Test
    fun downloadsTheVideoWithItsHeadersIntoDownloads() {
        val video = byteArrayOf(0, 0, 0, 24, 102, 116, 121, 112)
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setBody(Buffer().write(video)))
            server.start()
            val intent = Intent(AppGraph.application, GrokGeneratedVideoDownloadService::class.java)
                .putExtra(GrokGeneratedVideoDownloadService.EXTRA_VIDEO_URL, server.url("/videos/1.mp4").toString())
                .putExtra(GrokGeneratedVideoDownloadService.EXTRA_AUTH_HEADERS, Bundle().apply { putString("Authorization", "Bearer t") })
            val controller = Robolectric.buildService(GrokGeneratedVideoDownloadService::class.java, intent).create().startCommand(0, 1)
            val service = controller.get()
            AppGraph.waitFor { service.savedFile != null }

            // takeRequest waits up to 10 seconds and returns null on timeout, which fails the
            // equality instead of hanging the test.
            assertEquals("Bearer t", server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS)?.getHeader("Authorization"))
            val saved = service.savedFile!!
            assertEquals("Download", saved.parentFile!!.name)
            assertArrayEquals(video, saved.readBytes())
            AppGraph.waitFor { Shadows.shadowOf(service).isStoppedBySelf }
        }
    }

    @Test
    fun anIntentWithoutAVideoStopsTheService() {
        val service = Robolectric.buildService(GrokGeneratedVideoDownloadService::class.java, Intent()).create().startCommand(0, 1).get()
        // No waiting is needed: without EXTRA_VIDEO_URL the service stops itself within
        // startCommand.
        assertTrue(Shadows.shadowOf(service).isStoppedBySelf)
    }
}
