/*
 * Creates a JPEG temp file named from the current local time in the external "public" files
 * directory and returns a URI for it from XExternalFileProvider; CameraCaptureFunction runs this
 * on Dispatchers.IO.
 */
package app.attachment

import android.content.Context
import android.net.Uri
import com.x.android.fileprovider.XExternalFileProvider
import kotlinx.coroutines.CoroutineScope
import java.io.File
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

class CreateImageUriFunction(private val context: Context) : suspend (CoroutineScope) -> Uri {
    override suspend fun invoke(scope: CoroutineScope): Uri {
        val timeStamp: String = LocalDateTime.now()
            .format(DateTimeFormatter.ofPattern("yyyyMMdd_HHmmss", Locale.getDefault()))
        val imageFileName = "JPEG_" + timeStamp + "_"
        val storageDir = context.getExternalFilesDir("public")
        // createTempFile inserts a generated part before ".jpg", so two calls within the same
        // second still get distinct files.
        val file = File.createTempFile(imageFileName, ".jpg", storageDir)
        return XExternalFileProvider.getUriForFile(context, file)
    }
}
