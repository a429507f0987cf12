/*
 * Sends a like request for postId through the given client and discards the call's result.
 */
package app.imagefeed3

import grok_api.LikeMediaPostRequest
import grok_api.MediaClient

class LikeMediaPostCall(
    private val postId: String
) {
    suspend operator fun invoke(client: MediaClient) {
        val request = LikeMediaPostRequest(
            postId
        )
        client.Like().execute(request)
    }
}
