/*
 * Names the imagine socket's response types for the collector. It provides aliases for feed groups
 * and request ids, an inline job key, and the refusal status sent to the feed.
 */
package app.allnames

import app.imagefeed3.ImageFeedAction

// The response collector's names for a feed group and a request's id.
typealias ImageEditItem = app.grok.imageedit.FeedGroup
/**
 * Aliases are the same types, so no conversion happens between the two names.
 */
typealias RequestId = app.model.RequestId

/** An image job of the imagine socket, by its id. */
@JvmInline
value class JobKey(val value: String)

/** Why a request was refused, from its error frame's code. */
enum class ImageStatus { UNKNOWN_ERROR, IMAGE_QUERY_REJECTED, RATE_LIMIT_EXCEEDED, INTERNAL_ERROR }

/** A refused request, told to the feed ([ImageStatus.RATE_LIMIT_EXCEEDED] opens the rate limit sheet). */
data class ImageStatusEvent(val status: ImageStatus) : ImageFeedAction
