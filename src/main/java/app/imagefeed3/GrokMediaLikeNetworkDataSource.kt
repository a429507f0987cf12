/*
 * Likes and unlikes media posts over the media gRPC service, returning ResultType values instead
 * of throwing. Every remote call goes through executeMediaCall, which hands the service, auth use
 * case, analytics and a call name to executeGrpcCall. likeMediaPost takes one of two paths: with
 * no post id it creates a post for the media and then likes that new post; otherwise it likes the
 * given post directly. After each remote call, a failure is logged at error level before it is
 * returned.
 */
package app.imagefeed3

import analytics.GrokAnalytics
import auth.AuthInitialisationUseCase
import grok_api.CreateMediaPostResponse
import grok_api.MediaClient
import grok_api.MediaPost
import grok_api.UnlikeMediaPostResponse
import grpc.GrokGrpcService
import image.GeneratedImage
import logging.LoggedException
import logging.Logger
import logging.Severity
import network.executeGrpcCall
import result.ResultType

internal class GrokMediaLikeNetworkDataSource(
    private val grokGrpcService: GrokGrpcService,
    private val grokAnalytics: GrokAnalytics,
    private val authInitialisationUseCase: AuthInitialisationUseCase,
) {
    /**
     * On success the result holds a GeneratedImage built from the liked post's id, never from
     * mediaId.
     */
    suspend fun likeMediaPost(
        mediaId: String,
        postId: String?,
    ): ResultType<GeneratedImage> {
        if (postId == null) {
            // The media has no post yet: create one first, then like it.
            val created = executeMediaCall<CreateMediaPostResponse>(
                callName = "create_media_post",
                call = { client -> client.createMediaPost(mediaId) },
            )
            // This logging runs only on failure and does not change the result. Only writers whose
            // minimum severity is Error or lower receive the message.
            created.exceptionOrNull()?.let { throwable ->
                val message = "Failed to create media post for media $mediaId"
                val exception = LoggedException(Logger.formatMessage(LOG_TAG, message), throwable)
                Logger.writers.values
                    .filter { it.minSeverity() <= Severity.Error }
                    .forEach { it.logError(LOG_TAG, exception, message) }
            }
            val response = when (created) {
                is ResultType.Failure -> return created
                is ResultType.Success -> created.value
            }
            // A successful response that has no post becomes a Failure here, and this case is not
            // logged.
            val post: MediaPost = response.post
                ?: return ResultType.Failure(
                    "Failed to create media post",
                    IllegalStateException("Created media post is null"),
                )
            val id = post.id

            val liked = executeMediaCall<Unit>(
                callName = "like_media_post",
                call = { client -> client.likeMediaPost(id) },
            )
            liked.exceptionOrNull()?.let { throwable ->
                val message = "Failed to like created post $id"
                val exception = LoggedException(Logger.formatMessage(LOG_TAG, message), throwable)
                Logger.writers.values
                    .filter { it.minSeverity() <= Severity.Error }
                    .forEach { it.logError(LOG_TAG, exception, message) }
            }
            // The new post's id, not mediaId, becomes the GeneratedImage. For example, media m1
            // that creates post p9 yields GeneratedImage(p9).
            return when (liked) {
                is ResultType.Failure -> liked
                is ResultType.Success -> ResultType.Success(GeneratedImage(id))
            }
        }

        // Reached only with a non-null postId, so the post is liked directly without a create
        // call.
        val liked = executeMediaCall<Unit>(
            callName = "like_media_post",
            call = { client -> client.likeMediaPost(postId) },
        )
        liked.exceptionOrNull()?.let { throwable ->
            val message = "Failed to like existing post $postId"
            val exception = LoggedException(Logger.formatMessage(LOG_TAG, message), throwable)
            Logger.writers.values
                .filter { it.minSeverity() <= Severity.Error }
                .forEach { it.logError(LOG_TAG, exception, message) }
        }
        return when (liked) {
            is ResultType.Failure -> liked
            is ResultType.Success -> ResultType.Success(GeneratedImage(postId))
        }
    }

    suspend fun unlikeMediaPost(postId: String): ResultType<Unit> {
        val unliked = executeMediaCall<UnlikeMediaPostResponse>(
            callName = "unlike_media_post",
            call = { client -> client.unlikeMediaPost(postId) },
        )
        unliked.exceptionOrNull()?.let { throwable ->
            val message = "Failed to unlike media post $postId"
            val exception = LoggedException(Logger.formatMessage(LOG_TAG, message), throwable)
            Logger.writers.values
                .filter { it.minSeverity() <= Severity.Error }
                .forEach { it.logError(LOG_TAG, exception, message) }
        }
        // The service response is dropped. Success maps to Unit after a debug log to writers that
        // accept Debug.
        return when (unliked) {
            is ResultType.Failure -> unliked
            is ResultType.Success -> {
                val writers = Logger.writers.values
                    .filter { it.minSeverity() <= Severity.Debug }
                val message = "Successfully unliked media post $postId"
                writers.forEach { it.logDebug(LOG_TAG, message) }
                ResultType.Success(Unit)
            }
        }
    }

    /**
     * Generic over the client call's return type T, so the same wrapper serves the create, like
     * and unlike calls. callName labels the call for executeGrpcCall.
     */
    suspend fun <T> executeMediaCall(
        callName: String,
        call: suspend (MediaClient) -> T,
    ): ResultType<T> {
        return executeGrpcCall(
            grpcService = grokGrpcService.mediaService,
            authInitialisationUseCase = authInitialisationUseCase,
            grokAnalytics = grokAnalytics,
            callName = callName,
            call = call,
        )
    }

    companion object {
        /**
         * Tag used by every log message and formatted exception in this class.
         */
        private const val LOG_TAG = "GrokMediaLikeNetworkDataSource"
    }
}
