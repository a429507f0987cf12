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
) {
    /** The post as an image with its prompt (its like, its post), as the gallery opens and acts on it. */
    val imageWithPrompt: imageprompt.ImageWithPrompt
        get() = imageprompt.ImageWithPrompt(model.ImageRef(imageUrl = imageUrl, id = postId.value), prompt, prompt, isLiked, postId.value)
}
