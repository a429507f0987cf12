package app.grok.imageedit

import kotlinx.serialization.Serializable

/** Which of a post's media the feed shows first: the image, or its video (the default). */
@Serializable
enum class MainMediaDisplayMode { IMAGE, VIDEO }

/** Why a video generation failed: moderated, over the rate limit, or anything else. */
enum class VideoErrorType { MODERATED, RATE_LIMIT_EXCEEDED, OTHER }

/** The app's access to the device's photos: none, the photos the user chose, or all. */
@Serializable
enum class GalleryPermission { DENIED, LIMITED, ALWAYS_GRANTED }

/** A video generation that failed, told by its [type] (one-time event for the feed's snackbar). */
data class VideoErrorEvent(val type: VideoErrorType) {
    /** The snackbar's text: the kind of failure. */
    val message: String get() = type.name
}
