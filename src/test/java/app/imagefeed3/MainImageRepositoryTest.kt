/*
 * Builds the main image repository for a gallery-photo seed and lets its upload run against a
 * backend endpoint that does not answer. The media state is expected to end at Error, and no video
 * state should appear. The gallery provider is reused from LocalImageSourceTest, and the photo's
 * bytes come from a Robolectric stream supplier, so the failure comes from the network step.
 */
package app.imagefeed3

import app.di.AppGraph
import app.grok.imageedit.LocalImageStatus
import imageprompt.ImageWithPrompt
import imageprompt.SeedConfig
import java.io.ByteArrayInputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import model.ImageRef
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import android.provider.MediaStore
import org.robolectric.Shadows

/** A gallery photo whose upload fails (VIDEO-2's error path): it is left failed, and nothing is liked or animated. */
@RunWith(RobolectricTestRunner::class)
class MainImageRepositoryTest {
    @Test
    fun aFailedUploadLeavesThePhotoFailedWithNoVideo() {
        Robolectric.setupContentProvider(LocalImageSourceTest.Gallery::class.java, MediaStore.AUTHORITY)
        val uri = "content://media/external/images/media/3"
        // Registering a stream for the URI lets the photo's bytes be read, so the Error the test
        // waits for comes from the upload.
        Shadows.shadowOf(AppGraph.application.contentResolver).registerInputStreamSupplier(android.net.Uri.parse(uri)) { ByteArrayInputStream(byteArrayOf(1, 2, 3)) }
        // No backend answers there.
        System.setProperty("backend.grpc", "http://127.0.0.1:9")
        // The repository runs its work on this scope. SupervisorJob keeps one failing child from
        // cancelling its siblings, and the finally block cancels the scope so no work outlives the
        // test.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
        try {
            val repository = AppGraph.component.mainImageRepository(SeedConfig(image = ImageWithPrompt(ImageRef(localUri = uri), "", "")), scope)
            AppGraph.waitFor { repository.mediaState.value == LocalImageStatus.Error }
            assertEquals(emptyMap<String, Any>(), AppGraph.component.videoGenerationRepository.get().videoStates.value)
        } finally {
            scope.cancel()
            // Cleared so the property does not carry over into later tests in the same process.
            System.clearProperty("backend.grpc")
        }
    }
}
