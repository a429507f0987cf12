package R

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import app.chat3.ChatController
import app.chat3.StateHolder
import app.di.AppGraph
import app.model.MediaRef
import java.io.ByteArrayInputStream
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.backend.BackendStandIn

/** INPUT-12: an image attached to a message is sent compressed when the chat asks for it (the graph's uploads). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FileUploadCompressorTest {
    private lateinit var standIn: BackendStandIn
    private lateinit var chat: ChatController

    @Before
    fun start() {
        standIn = BackendStandIn().start().pointAppHere()
        (AppGraph.component.activeConversationState.get() as StateHolder).primary.value = null
        chat = AppGraph.component.chatController.get()
    }

    @After
    fun stop() {
        chat.close()
        standIn.close()
        System.clearProperty("backend.grpc")
        System.clearProperty("backend.http")
    }

    /** A 4000x1000 JPEG whose EXIF turns it a quarter (orientation 6, rotate 90). */
    private fun photo(): ByteArray {
        // A temporary file is used because ExifInterface saves its attributes by rewriting a file.
        val file = File.createTempFile("photo", ".jpg")
        file.outputStream().use { Bitmap.createBitmap(4000, 1000, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        ExifInterface(file).apply { setAttribute(ExifInterface.TAG_ORIENTATION, "6"); saveAttributes() }
        return file.readBytes().also { file.delete() }
    }

    @Test
    fun aCompressedImageIsAJpegAtMost1500PixelsLongAndTurnedUpright() {
        val uri = "content://app.files/photo.jpg"
        val bytes = photo()
        // The content resolver serves the JPEG bytes for this URI, as a file picker's URI would.
        shadowOf(AppGraph.application.contentResolver).registerInputStreamSupplier(Uri.parse(uri)) { ByteArrayInputStream(bytes) }

        // compressUris = true asks for the compressed upload path.
        chat.sendMessage("what is this", setOf(MediaRef(uri, "")), compressUris = true)
        // The model's reply arrives only after the upload, so waiting for it also waits for the
        // file.
        AppGraph.waitFor { chat.uiState.value.messages.lastOrNull()?.agentMessage?.modelResponse != null }

        val uploads = AppGraph.component.fileUploads.get()
        // single() fails if no upload, or more than one, resolves to this URI.
        val (id, metadata) = uploads.fileMetadata.entries.single { uploads.resolvedUrls[it.key] == uri }
        assertEquals("image/jpeg", metadata.file_mime_type)
        val sent = standIn.rpcs.fileBytes.getValue(id).toByteArray()
        val decoded = BitmapFactory.decodeByteArray(sent, 0, sent.size)
        // Sampled to 2000x500, scaled to 1500x375, then turned upright.
        assertEquals(listOf(375, 1500), listOf(decoded.width, decoded.height))
    }
}
