/*
 * Acts as one function object whose branch is picked by type, reading the two strings differently
 * in each. Type 0 stamps a StreamState with a new session id, token and start time, type 1 passes
 * a joined text and the receiver to Y3.y_2.e, and any other type swaps the post id of matching
 * posts in a LikeState.
 */
package app.voice

import app.grok.imageedit.GrokMediaPost
import app.pending.LikeState

public class ConfigUpdateFunction(private val hashesNullable: String?, private val id: String, private val type: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when(type) {
        0 -> {
            val streamState = p1 as StreamState
            // A null token is stored as an empty string, so the copied state never holds null
            // here.
            val hashes = hashesNullable ?: ""
            streamState.copy(
                timingStats = streamState.timingStats.copy(startedAt = System.currentTimeMillis()),
                sessionId = id,
                sessionToken = hashes,
            )
        }
        1 -> {
            val receiver = p1 as Y3.B_2
            // Kotlin string concatenation turns a null first value into the text "null", so this
            // call always gets a non-null string.
            Y3.y_2.e(hashesNullable + ", " + id, receiver)
            Unit
        }
        else -> {
            val likeState = p1 as LikeState
            // Every post whose postId equals the first string gets the new id, with all other
            // fields copied unchanged; non-matching posts are kept as the same objects.
            val posts = likeState.posts.map { post -> if (post.postId == hashesNullable) {
                    val postId = id
                    val prompt = post.prompt
                    val imageUrl = post.imageUrl
                    val createdAt = post.createdAt
                    val isLiked = post.isLiked
                    val videoGenerationResult = post.videoGenerationResult
                    val imageModelName = post.imageModelName
                    GrokMediaPost(postId, prompt, imageUrl, createdAt, isLiked, videoGenerationResult, imageModelName)
                }
                else {
                    post
                }
            }
            LikeState.create(posts, likeState.details)
        }
    }
}
