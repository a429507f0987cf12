/*
 * Sends an unlike request for postId through the given client and returns the result untyped.
 */
package app.imagefeed3

import grok_api.MediaClient
import grok_api.UnlikeMediaPostRequest

class UnlikeMediaPostCall(
    private val postId: String
) {
    suspend operator fun invoke(client: MediaClient): Any {
        val request = UnlikeMediaPostRequest(
            postId
        )
        return client.Unlike().execute(request)
    }
}
