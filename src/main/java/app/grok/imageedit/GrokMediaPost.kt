package app.grok.imageedit

import post.PostId
import time.InstantValue
import video.OptionalResult

/**
 * createdAt, videoGenerationResult and imageModelName may be absent; prompt and imageUrl are
 * always present.
 */
data class GrokMediaPost(
    val postId: PostId,
    val prompt: String,
    val imageUrl: String,
    val createdAt: InstantValue?,
    val isLiked: Boolean,
    val videoGenerationResult: OptionalResult?,
    val imageModelName: String?,
)
