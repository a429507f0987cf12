/*
 * Sends one image-type create-post request carrying the prompt through the given client and
 * returns the result untyped.
 */
package app.imagefeed3

import grok_api.CreateMediaPostRequest
import grok_api.MediaClient
import grok_api.MediaPostType

class CreateMediaPostCall(
    private val prompt: String
) {
    suspend operator fun invoke(client: MediaClient): Any {
        val request = CreateMediaPostRequest(
            MediaPostType.MEDIA_POST_TYPE_IMAGE,
            prompt,
            null
        )
        return client.CreateMediaPost().execute(request)
    }
}
