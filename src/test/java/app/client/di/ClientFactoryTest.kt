/*
 * Checks that the image loader the app registers as Coil's singleton sends the signed-in user's id
 * with image requests. An account is added with a user id in its user data, and the test waits
 * until the credentials repository reports sign-in. A MockWebServer then serves a 4×3 PNG. The
 * load must succeed and decode to width 4, and the recorded request must carry the id under
 * ClientSettings.USER_HEADER.
 */
package app.client.di

import android.accounts.Account
import android.accounts.AccountManager
import android.graphics.Bitmap
import app.di.AppGraph
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import credentials.CredentialsRepository
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import settings.ClientSettings

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ClientFactoryTest {
    @Test
    fun theAppsImageClientLoadsAnImageAsTheSignedInUser() = runBlocking {
        val userData = android.os.Bundle().apply { putString(CredentialsRepository.KEY_USER_ID, "u-9") }
        AccountManager.get(AppGraph.application).addAccountExplicitly(Account("grok user", CredentialsRepository.ACCOUNT_TYPE), null, userData)
        // Waiting here means the user id is already known to the repository when the request goes
        // out.
        AppGraph.waitFor { AppGraph.component.credentialsRepository.get().isSignedIn() }
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setHeader("Content-Type", "image/png").setBody(Buffer().write(png.toByteArray())))
            server.start()
            val loader = SingletonImageLoader.get(AppGraph.application)
            val result = loader.execute(ImageRequest.Builder(AppGraph.application).data(server.url("/a.png").toString()).build())
            assertTrue(result.toString(), result is SuccessResult)
            // A width of 4 shows the body was decoded as the PNG built above, not merely received.
            assertEquals(4, (result as SuccessResult).image.width)
            // takeRequest waits up to 10 seconds and returns null if nothing arrived, which then
            // fails the equality.
            assertEquals("u-9", server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS)?.getHeader(ClientSettings.USER_HEADER))
        }
    }
}
