/*
 * Matches an image against the liked posts to find the post id to use and whether that post is
 * liked.
 */
package posts

import app.grok.imageedit.GrokMediaPost
import post.PostId

/** The liked posts, to tell an image's post and whether it is liked. */
class PostLookup(private val likedPosts: List<GrokMediaPost>) {
    /** The liked post of the image ([postId], else its [imageUrl]); an image none holds keeps [postId], not liked. */
    @Suppress("UNUSED_PARAMETER")
    fun resolve(postId: PostId?, imageUrl: String, mode: String?): ResolvedPost {
        // The first post wins if it matches either test, so an earlier post matching by URL beats
        // a later one matching by id. A null postId leaves only the URL test.
        val liked = likedPosts.firstOrNull { (postId != null && it.postId == postId) || it.imageUrl == imageUrl }
        // With no match the given postId is kept, possibly null, and isLiked is false.
        return ResolvedPost(liked?.postId ?: postId, liked?.isLiked ?: false)
    }
}

/** An image's post as the lookup tells it. */
data class ResolvedPost(val postId: PostId?, val isLiked: Boolean)
