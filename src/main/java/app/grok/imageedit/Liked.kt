/*
 * Marks a picked image as uploaded and liked, one processing step of its status; LikedSerializer
 * writes it.
 */
package app.grok.imageedit

import kotlinx.serialization.Serializable
import post.PostId

/** The picked image is uploaded to [remoteImageUrl] and liked under [postId]. */
@Serializable(with = LikedSerializer::class)
data class Liked(val remoteImageUrl: String, val postId: PostId) : LocalImageStatus.Processing {
    /**
     * Prints the post id's raw value rather than its wrapper.
     */
    override fun toString(): String = "Liked(remoteImageUrl=$remoteImageUrl, postId=${postId.value})"
}
