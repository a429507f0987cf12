/*
 * Likes an uploaded image through likeService. On Success it sets mediaState to LocalImageLiked
 * with the image id and the returned post id. On failure it resets the group through
 * MainImageRepository.resetGroup, then logs to every logger at Error level or lower.
 */
package app.imagefeed3

import feedmodel.LikeResponse
import imagine.LocalImageLiked
import kotlinx.coroutines.flow.update
import logging.LogLevel
import logging.LoggedException
import logging.LoggerRegistry
import outcome.Success

class LikeImageTask(
    private val repository: MainImageRepository,
    private val imageId: String,
    private val kind: String
) {
    suspend fun run() {
        val result = repository.likeService.likeImage(imageId, kind, null)

        if (result is Success) {
            // The success value is assumed to be a LikeResponse, and any other type fails this
            // cast.
            val id = (result.value as LikeResponse).postId
            repository.mediaState.update { LocalImageLiked(imageId, id) }
        }
        val it = result.exceptionOrNull()
        if (it != null) {
            // The group is reset before the error is logged, the same order UploadImageTask uses.
            MainImageRepository.resetGroup(repository)
            val message = "Failed to like image: $imageId"
            val exception = LoggedException(LoggerRegistry.format("MainImageRepository", message), it)
            val loggers = LoggerRegistry.loggers.values.filter { logger -> logger.minLevel <= LogLevel.Error }
            for (logger in loggers) {
                logger.error("MainImageRepository", exception, message)
            }
        }
    }
}
