package app.attachment

import android.content.Context
import android.net.Uri
import app.grok.session.ServiceRegistry
import app.model.MediaRef
import app.model.PlatformUri
import grok_api.FileMetadata
import grok_api.UploadFileRequest
import java.io.FileNotFoundException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okio.ByteString.Companion.toByteString

/**
 * Uploads the files attached to a message (Chat/UploadFile) and remembers them: each uploaded
 * file's metadata by its id, and the device uri it came from, so the chat keeps showing the local
 * file when the backend echoes the message with file ids.
 */
class FileUploadRepository(private val context: Context, private val services: ServiceRegistry) {
    private val metadataById = ConcurrentHashMap<String, FileMetadata>()
    private val localUriById = ConcurrentHashMap<String, String>()
    private val metadataByUri = ConcurrentHashMap<String, FileMetadata>()

    /** Uploaded files' metadata, by file id. */
    val fileMetadata: Map<String, FileMetadata> get() = metadataById

    /** The device uri each uploaded file came from, by file id. */
    val resolvedUrls: Map<String, String> get() = localUriById

    /**
     * Uploads the file at [uri] once; a file uploaded before is not sent again. Throws when the file
     * can't be read ([FileNotFoundException]) or the backend refuses it (its gRPC error).
     * [compress] asks for a smaller image; the file is sent as it is.
     */
    suspend fun upload(uri: PlatformUri, compress: Boolean = false): FileMetadata {
        metadataByUri[uri.uriString]?.let { return it }
        val parsed = Uri.parse(uri.uriString)
        val resolver = context.contentResolver
        val bytes = withContext(Dispatchers.IO) {
            try {
                resolver.openInputStream(parsed)?.use { it.readBytes() }
            } catch (e: SecurityException) {
                null
            }
        } ?: throw FileNotFoundException("Can't read the attachment ${uri.uriString}")
        val request = UploadFileRequest(
            file_name = parsed.lastPathSegment ?: "attachment",
            file_mime_type = resolver.getType(parsed) ?: "application/octet-stream",
            content = bytes.toByteString(),
        )
        val metadata = services.chatClient().UploadFile().execute(request)
        metadataById[metadata.file_metadata_id] = metadata
        localUriById[metadata.file_metadata_id] = uri.uriString
        metadataByUri[uri.uriString] = metadata
        return metadata
    }

    /** Uploads again the device files of [attachments] that were not uploaded; failures are left. */
    suspend fun retryUploads(attachments: List<MediaRef>) {
        attachments.mapNotNull { it.platformUri ?: it.uri.takeIf { uri -> uri.startsWith("content://") }?.let(::PlatformUri) }
            .filter { !metadataByUri.containsKey(it.uriString) }
            .forEach { runCatching { upload(it) } }
    }
}
