/*
 * Uploads the local image whose id came from a selected status, through the uploader's upload_file
 * RPC on the chat client. It logs start, success or error analytics. On success it publishes the
 * absolute file URL as LocalImageUploaded in mediaState. On failure it resets the group and logs
 * the error.
 */
package app.imagefeed3

import app.feedback.AnalyticsEvent
import config.ApiConfig
import grok_api.ChatClient
import grok_api.FileMetadata
import grok_api_v2.UploadedFileSourceType
import imagine.LocalImageUploaded
import kotlinx.coroutines.flow.update
import logging.LogLevel
import logging.LoggedException
import logging.LoggerRegistry
import outcome.Success
import rpc.callRpc
import app.feedback.trackEvent

class UploadImageTask(
    private val repository: MainImageRepository, private val id: String,
) {
    suspend fun run() {
        // The start event is logged before the call, whatever its outcome.
        repository.analytics.logEvent(AnalyticsEvent.IMAGE_FEED_IMAGE_UPLOAD_START)
        val uploader = repository.uploader
        val sourceType = UploadedFileSourceType.IMAGINE_SELF_UPLOAD_FILE_SOURCE
        val client: ChatClient = uploader.clients.chatClient()
        // callRpc runs the upload on the uploader's IO context with its RPC logger; the true flag
        // and source type are passed to uploadFile unchanged.
        val result = callRpc(client, uploader.ioContext, uploader.rpcLogger, "upload_file") {
            uploader.uploadFile(id, true, sourceType)
        }

        if (result is Success) {
            // The success value is assumed to be FileMetadata, and any other type fails this cast.
            val metadata = result.value as FileMetadata
            val debugLoggers = LoggerRegistry.loggers.values.filter { it.minLevel <= LogLevel.Debug }
            val message = "Successfully uploaded image: $id"
            for (logger in debugLoggers) {
                logger.debug("MainImageRepository", message)
            }
            val fileUrl = metadata.file_uri
            // Uploaded files come back relative to the API base address.
            val updated = ApiConfig.baseUri.resolve(fileUrl).toString()
            repository.analytics.trackEvent(
                AnalyticsEvent.IMAGE_FEED_IMAGE_UPLOADED,
                "imageURL" to updated
            )
            // ImageStateCollector copies this URL into the current request's image when it handles
            // LocalImageUploaded.
            repository.mediaState.update { LocalImageUploaded(updated) }
        }
        val exc = result.exceptionOrNull()
        if (exc != null) {
            repository.analytics.logEvent(AnalyticsEvent.IMAGE_FEED_IMAGE_UPLOAD_ERROR)
            // Resetting the group comes before error logging, the same order LikeImageTask uses.
            MainImageRepository.resetGroup(repository)
            val message = "Failed to upload image: $id"
            val exception = LoggedException(LoggerRegistry.format("MainImageRepository", message), exc)
            val errorLoggers = LoggerRegistry.loggers.values.filter { it.minLevel <= LogLevel.Error }
            for (logger in errorLoggers) {
                logger.error("MainImageRepository", exception, message)
            }
        }
    }
}
