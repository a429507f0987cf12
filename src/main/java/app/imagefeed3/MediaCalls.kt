/*
 * Wraps the media client's calls as extension functions: each builds its call object, invokes it
 * with the client and casts the reply to the expected response. The logger helpers forward to
 * error and debug, with their arguments in the same order.
 */
package app.imagefeed3

import grok_api.CreateMediaPostResponse
import grok_api.MediaClient
import grok_api.UnlikeMediaPostResponse
import logging.LogException
import logging.Logger

// The media service's calls in the form the data sources call them.

/** Creates an image post of the media at [mediaUrl]. */
internal suspend fun MediaClient.createMediaPost(mediaUrl: String): CreateMediaPostResponse =
    CreateMediaPostCall(mediaUrl)(this) as CreateMediaPostResponse

/**
 * The reply is returned uncast, unlike the create and unlike calls.
 */
internal suspend fun MediaClient.likeMediaPost(postId: String) = LikeMediaPostCall(postId)(this)

internal suspend fun MediaClient.unlikeMediaPost(postId: String): UnlikeMediaPostResponse =
    UnlikeMediaPostCall(postId)(this) as UnlikeMediaPostResponse

/**
 * Passes tag, exception and message straight to error in the same order.
 */
internal fun Logger.logError(tag: String?, exception: LogException, message: String?) = error(tag, exception, message)

internal fun Logger.logDebug(tag: String?, message: String) = debug(tag, message)
