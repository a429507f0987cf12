/*
 * Uploads device files to the chat backend, and can first turn images into downscaled, upright
 * JPEGs. upload finds a MIME type, reads or compresses the bytes on the IO dispatcher, and sends
 * one UploadFile request. It records the returned metadata in three maps, so a later call with the
 * same uri string returns that metadata without sending again. retryUploads feeds attachments not
 * yet recorded back through upload. compressImage opens the content uri three times: once for
 * bounds, once to decode a subsampled bitmap and once for EXIF orientation.
 */
package R

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import app.auth2.PurchaseRepository
import app.grok.session.ServiceRegistry
import logging.LogLevel
import logging.Loggers
import app.feedback.AnalyticsTracker
import remoteconfig.ConfigGroup
import remoteconfig.EnterPasswordSubtaskSerializerRef
import app.feedback.FeatureConfigRepository
import java.io.ByteArrayOutputStream
import app.model.MediaRef
import app.model.PlatformUri
import grok_api.FileMetadata
import grok_api.UploadFileRequest
import grok_api_v2.UploadedFileSourceType
import java.io.FileNotFoundException
import java.net.URLConnection
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okio.ByteString.Companion.toByteString

class FileUploadCompressor(
    val context: Context,
    val repository: ServiceRegistry,
    val settings: PurchaseRepository,
    val client: FeatureConfigRepository,
    val config: AnalyticsTracker,
) {
    val pendingUris = LinkedHashMap<Uri, Uri>()
    val cache = LinkedHashMap<Uri, Bitmap>()

    /**
     * Keyed by the device uri string, so upload and retryUploads can tell whether a file was
     * already sent; entries are written only after a successful request.
     */
    private val metadataByUri = ConcurrentHashMap<String, FileMetadata>()

    /** Uploaded files' metadata, by file id. */
    val fileMetadata = ConcurrentHashMap<String, FileMetadata>()

    /** The device uri each uploaded file came from, by file id. */
    val resolvedUrls = ConcurrentHashMap<String, String>()

    /**
     * Uploads the file at [uri] once (Chat/UploadFile); a file uploaded before is not sent again.
     * With [compress], an image is sent as the JPEG [compressImage] makes of it; other files and
     * images without it are sent as they are. Throws when the file can't be read
     * ([FileNotFoundException]) or the backend refuses it (its gRPC error).
     */
    suspend fun upload(uri: PlatformUri, compress: Boolean = false, source: UploadedFileSourceType = UploadedFileSourceType.SELF_UPLOAD_FILE_SOURCE): FileMetadata {
        metadataByUri[uri.uriString]?.let { return it }
        val parsed = Uri.parse(uri.uriString)
        val resolver = context.contentResolver
        // Falls back from the content resolver's type to a guess from the last path segment, then
        // to a generic binary type, so mimeType is never null.
        val mimeType = resolver.getType(parsed)
            ?: URLConnection.guessContentTypeFromName(parsed.lastPathSegment ?: "")
            ?: "application/octet-stream"
        // Compression applies only to image types; a compress request for any other file sends the
        // original bytes.
        val compressed = compress && mimeType.startsWith("image/")
        val bytes = withContext(Dispatchers.IO) {
            if (compressed) {
                compressImage(parsed)
            } else {
                try {
                    // A null stream and a SecurityException both end in the FileNotFoundException
                    // below.
                    resolver.openInputStream(parsed)?.use { it.readBytes() }
                } catch (e: SecurityException) {
                    null
                } ?: throw FileNotFoundException("Can't read the attachment ${uri.uriString}")
            }
        }
        val request = UploadFileRequest(
            file_name = parsed.lastPathSegment ?: "attachment",
            file_mime_type = if (compressed) "image/jpeg" else mimeType,
            content = bytes.toByteString(),
            file_source = source,
        )
        val metadata = repository.chatClient().UploadFile().execute(request)
        fileMetadata[metadata.file_metadata_id] = metadata
        resolvedUrls[metadata.file_metadata_id] = uri.uriString
        metadataByUri[uri.uriString] = metadata
        return metadata
    }

    /** Uploads again the device files of [attachments] that were not uploaded; failures are left. */
    suspend fun retryUploads(attachments: List<MediaRef>) {
        // A file is retried from its platformUri, or else from its uri when that is a content uri;
        // other attachments are dropped, and runCatching swallows each failure so one bad file
        // does not stop the rest.
        attachments.mapNotNull { it.platformUri ?: it.uri.takeIf { uri -> uri.startsWith("content://") }?.let(::PlatformUri) }
            .filter { !metadataByUri.containsKey(it.uriString) }
            .forEach { runCatching { upload(it) } }
    }

    private suspend fun compressImage(uri: Uri): ByteArray {
        val startMessage = "FileUploadRepo - Starting image processing for URI: $uri"
        Loggers.loggers.values
            .filter { it.minLevel <= LogLevel.Debug }
            .forEach { it.debug(null, startMessage) }

        // First pass reads only the image bounds
        val options =
            BitmapFactory.Options().apply {
                // Decodes only outWidth and outHeight without allocating pixels, so the sample
                // size can be chosen before the full decode.
                inJustDecodeBounds = true
            }
        context.contentResolver.openInputStream(uri)?.use { inputStream ->
            BitmapFactory.decodeStream(inputStream, null, options)
        }

        // Longest allowed side in pixels, from remote config with 1500 as the default.
        val targetSize =
            client.getParameter(
                1500,
                EnterPasswordSubtaskSerializerRef.FILE_UPLOAD_MAX_SIZE,
                ConfigGroup.FILE_UPLOAD,
            )

        // Picks the largest power-of-two sample size that still leaves the long side at least
        // targetSize. For 4000x3000 and 1500, 4000/2/1 = 2000 doubles scale to 2, then 4000/2/2 =
        // 1000 stops the loop, so the decode comes out at about 2000x1500.
        val scaleFactor =
            if (maxOf(options.outWidth, options.outHeight) > targetSize) {
                var scale = 1
                while (maxOf(
                        options.outWidth,
                        options.outHeight,
                    ) / 2 / scale >= targetSize
                ) {
                    scale *= 2
                }
                scale
            } else {
                1
            }

        options.inJustDecodeBounds = false
        options.inSampleSize = scaleFactor

        // A second stream is needed because the bounds pass consumed the first; a missing stream
        // or a failed decode throws IllegalStateException.
        val original =
            context.contentResolver.openInputStream(uri)?.use { inputStream ->
                BitmapFactory.decodeStream(inputStream, null, options)
            } ?: throw IllegalStateException("Failed to load image")

        // Fits the long side exactly to targetSize and keeps the aspect ratio; continuing the
        // example, 2000x1500 gives ratio 1.333 and a 1500x1125 bitmap.
        val scaled =
            if (original.width > targetSize || original.height > targetSize) {
                val ratio = original.width.toFloat() / original.height.toFloat()
                val (newWidth, newHeight) =
                    if (original.width > original.height) {
                        targetSize to (targetSize / ratio).toInt()
                    } else {
                        (targetSize * ratio).toInt() to targetSize
                    }
                Bitmap.createScaledBitmap(original, newWidth, newHeight, true)
            } else {
                original
            }

        // A third stream is opened just for EXIF; if none can be opened, the scaled bitmap is used
        // unrotated.
        val exifInputStream = context.contentResolver.openInputStream(uri)
        val oriented =
            exifInputStream?.use { stream ->
                val exif = ExifInterface(stream)
                // A missing tag reads as 1, the normal orientation, which leaves the matrix empty.
                val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1)

                val matrix =
                    Matrix().apply {
                        // Orientation values other than the three rotations, including mirrored
                        // ones, fall through with no transform.
                        when (orientation) {
                            ExifInterface.ORIENTATION_ROTATE_90 -> postRotate(90f)
                            ExifInterface.ORIENTATION_ROTATE_180 -> postRotate(180f)
                            ExifInterface.ORIENTATION_ROTATE_270 -> postRotate(270f)
                        }
                    }

                // Only the three rotation orientations produce a new bitmap
                val rotated =
                    if (orientation == ExifInterface.ORIENTATION_ROTATE_90 ||
                        orientation == ExifInterface.ORIENTATION_ROTATE_180 ||
                        orientation == ExifInterface.ORIENTATION_ROTATE_270
                    ) {
                        Bitmap.createBitmap(
                            scaled,
                            0,
                            0,
                            scaled.width,
                            scaled.height,
                            matrix,
                            true,
                        )
                    } else {
                        scaled
                    }
                rotated
            } ?: scaled

        val outputStream = ByteArrayOutputStream()

        // JPEG quality from remote config, 75 by default.
        val compressionQuality =
            client.getParameter(
                75,
                EnterPasswordSubtaskSerializerRef.FILE_UPLOAD_QUALITY,
                ConfigGroup.FILE_UPLOAD,
            )

        oriented.compress(
            Bitmap.CompressFormat.JPEG,
            compressionQuality,
            outputStream,
        )

        // Each earlier bitmap is recycled only when it is a distinct object from the next stage,
        // so no bitmap is recycled twice; all are freed after compress, once the bytes are in
        // outputStream.
        if (oriented != scaled) scaled.recycle()
        if (scaled != original) original.recycle()
        oriented.recycle()

        val result = outputStream.toByteArray()
        val completedMessage = "FileUploadRepo - Image processing completed for URI: $uri, size: ${result.size} bytes"
        Loggers.loggers.values
            .filter { it.minLevel <= LogLevel.Debug }
            .forEach { it.debug(null, completedMessage) }
        return result
    }
}
