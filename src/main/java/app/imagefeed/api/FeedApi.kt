/*
 * Presents the media service's paged public posts as the feed's single public group.
 * PublicFeedStore maps each pager state to a FeedGroup of finished items, loadNextPage asks the
 * pager for more, and clear returns the pager to its first-page state, which the feed flow then
 * maps again. FeedApi only holds the store.
 */
package app.imagefeed.api

import app.feed.paging.InitialState
import app.feed.paging.MediaPostPager
import app.grok.imageedit.FeedGroup
import app.grok.imageedit.FeedGroupId
import app.grok.imageedit.GrokMediaPost
import app.grok.imageedit.ImageFeedItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import model.ImageRef

/** The public feed as the image feed's repository reads it. */
class FeedApi(val store: PublicFeedStore)

/** The public feed's posts (the media service's public list, [pager], a page at a time) as the feed's one public group. */
class PublicFeedStore(private val pager: MediaPostPager) {
    /** The posts loaded so far, newest first, each a finished item of the public group. */
    val feed: Flow<FeedGroup> = pager.state.map { state ->
        FeedGroup(FeedGroupId(PUBLIC_FEED_GROUP), null, state.items().map { (it.item as GrokMediaPost).toFeedItem() })
    }

    /**
     * The loaded page reaches the feed through the pager's state, which the feed flow maps.
     */
    suspend fun loadNextPage() = pager.loadNext()

    /** Back to the first page. */
    fun clear() {
        // The cursor and hasMore are reset before the state, so the state change comes last and
        // the next load starts from the first page.
        pager.cursor = null
        pager.hasMore = true
        pager.state.value = InitialState()
    }

    /**
     * Every public post becomes a finished item at progress 1f, with its prompt used as both
     * prompts and its post id used as image id, job id and post id.
     */
    private fun GrokMediaPost.toFeedItem() = ImageFeedItem(
        image = ImageRef(imageUrl = imageUrl, id = postId.value), progress = 1f, prompt = prompt, fullPrompt = prompt,
        jobId = postId.value, isLiked = isLiked, postId = postId.value,
    )

    companion object {
        // The group id shared by every public feed emission.
        const val PUBLIC_FEED_GROUP = "PUBLIC_FEED_GROUP"
    }
}
