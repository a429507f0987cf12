package app.imagefeed3

/** The companion of [MediaPostsRequest] (it holds nothing). */
class MediaPostsRequestCompanion
