package app.model

/** The id of an image request on the imagine socket. */
@JvmInline
value class RequestId(val value: String)

/** The id of a feed group (a request's images) as a map key. */
@JvmInline
value class FeedGroupKey(val value: String)
