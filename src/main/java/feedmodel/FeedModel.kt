package feedmodel

import model.ImageRef
import post.PostId

/**
 * The image shown alone as its repository (app.imagefeed3.MainImageRepository) follows it: the image (its remote URL
 * once a picked photo is uploaded), its prompt, its post once it has one, and the mode it was made in.
 */
data class FeedImageState(
    val image: ImageRef,
    val prompt: String,
    val fullPrompt: String,
    val postId: PostId? = null,
    val mode: String? = null,
)

/** A like's answer: the post the image is liked under (created for it when it had none). */
data class LikeResponse(val postId: PostId)
