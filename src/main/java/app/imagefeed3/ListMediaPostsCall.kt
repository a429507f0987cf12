/*
 * Requests one page of image posts, filtered by the optional source, and returns the result
 * untyped. Because it is a suspend function of MediaClient, an instance can be passed wherever
 * such a function is expected.
 */
package app.imagefeed3

import grok_api.ListMediaPostsFilter
import grok_api.ListMediaPostsRequest
import grok_api.MediaClient
import grok_api.MediaPostSource
import grok_api.MediaPostType

class ListMediaPostsCall(
    private val pageSize: Int,
    private val cursor: String?,
    private val source: MediaPostSource?
) : suspend (MediaClient) -> Any {
    override suspend operator fun invoke(client: MediaClient): Any {
        val request = ListMediaPostsRequest(
            pageSize,
            cursor,
            ListMediaPostsFilter(
                source = source,
                media_type = MediaPostType.MEDIA_POST_TYPE_IMAGE
            )
        )
        return client.ListMediaPosts().execute(request)
    }
}
