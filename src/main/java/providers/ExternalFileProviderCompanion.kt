/*
 * Builds a content Uri for a file through the FileProvider with authority packageName plus
 * ".fileprovider". The manifest must declare that authority and the file's directory.
 */
package providers

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

/** The app's file provider's authority and the content Uri it gives a file of the app's own (a photo to be taken). */
class ExternalFileProviderCompanion {
    fun getUriForFile(context: Context, file: File): Uri =
        FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
}
