/*
 * Runs the public-feed and liked-posts pagers of the app graph against a BackendStandIn started
 * before each test. Posts are created through the graph's media service. Pages are then loaded
 * with loadNext and refresh and inspected through the pager's state, cursor and hasMore. A
 * subclass that never answers checks cancellation, and closing the server mid-test checks failure
 * handling.
 */
package app.feed.paging

import app.di.AppGraph
import app.grok.imageedit.GrokMediaPost
import grok_api.CreateMediaPostRequest
import grok_api.ListMediaPostsResponse
import grok_api.MediaPostType
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import post.PostId
import result.ResultType
import stubs.backend.BackendStandIn

/** The image feed's pagers of the app-wide graph against the backend stand-in on free ports. */
@RunWith(RobolectricTestRunner::class)
class MediaPostPagerTest {
    private lateinit var standIn: BackendStandIn

    @Before
    fun start() {
        standIn = BackendStandIn().start().pointAppHere()
    }

    @After
    fun stop() {
        standIn.close()
        // Clearing the backend properties after closing keeps a later test from reaching this
        // closed server.
        System.clearProperty("backend.grpc")
        System.clearProperty("backend.http")
    }

    private fun post(n: Int): String = runBlocking {
        val media = AppGraph.component.grokService.get().mediaService
        // Returns the new post's id; !! fails the test if the response has no post.
        media.CreateMediaPost().execute(CreateMediaPostRequest(MediaPostType.MEDIA_POST_TYPE_IMAGE, "https://assets.example/$n.png", "cat $n")).post!!.id
    }

    /**
     * Items are cast to GrokMediaPost, so this fails on any other item type.
     */
    private fun posts(state: PagerState) = state.items().map { it.item as GrokMediaPost }

    @Test
    fun thePublicFeedLoadsPageAfterPageUntilTheLastOne(): Unit = runBlocking {
        // 25 posts make a full first page of 20 and a second page of 5.
        repeat(25) { post(it) }
        val pager = AppGraph.component.publicFeedPager.get()

        pager.loadNext()
        val first = pager.state.value as AppendedState
        assertEquals(20, first.items.size)
        // Newest first: the last post created, number 24, heads the page.
        assertEquals(listOf("cat 24", "https://assets.example/24.png"), posts(first).first().let { listOf(it.prompt, it.imageUrl) })
        // First-page items carry no cursor; later pages tag each item with the cursor it was
        // fetched with.
        assertTrue(first.items.all { it.cursor == null })
        assertEquals("stand-in", AppGraph.component.postCaches.get().imageModelNames["https://assets.example/24.png"])
        assertTrue(pager.hasMore)

        pager.loadNext()
        val second = pager.state.value as AppendedState
        assertEquals(25, second.items.size)
        // Here the cursor equals the 20 items loaded so far.
        assertEquals(5, second.items.count { it.cursor == "20" })
        assertFalse(pager.hasMore)

        pager.loadNext()
        // With hasMore false, loadNext changes nothing.
        assertEquals(second, pager.state.value)
        pager.refresh()
        // refresh starts over from the first page, dropping the second.
        assertEquals(20, pager.state.value.items().size)
        assertTrue(pager.hasMore)
    }

    private suspend fun pagerPastTheFirstOf21Posts(): MediaPostPager {
        repeat(21) { post(it) }
        return AppGraph.component.publicFeedPager.get().apply { loadNext() }
    }

    @Test
    fun theNextPageFollowsThePostsShown(): Unit = runBlocking {
        val pager = pagerPastTheFirstOf21Posts()
        pager.loadNext()
        // The 21 prompts come back newest first, with no gap or repeat across the page boundary.
        assertEquals((20 downTo 0).map { "cat $it" }, posts(pager.state.value).map { it.prompt })
    }

    @Test
    fun aPageLoadCancelledMidRequestLeavesTheNextLoadFree(): Unit = runBlocking {
        var requests = 0
        // requestPage is overridden to count calls and suspend until cancelled, so each load hangs
        // mid-request.
        val pager = object : MediaPostPager(20) {
            override suspend fun requestPage(count: Int, cursor: String?): ResultType<ListMediaPostsResponse> {
                requests++
                awaitCancellation()
            }
        }
        // UNDISPATCHED runs loadNext straight into requestPage before cancelAndJoin. The second
        // round reaching requestPage again shows the cancelled load did not leave the pager busy.
        repeat(2) { launch(start = CoroutineStart.UNDISPATCHED) { pager.loadNext() }.cancelAndJoin() }
        assertEquals(2, requests)
    }

    @Test
    fun aLikedImageGetsAPostAndShowsInTheLikedFeed(): Unit = runBlocking {
        val source = AppGraph.component.mediaLikeDataSource.get()
        // Liking an image URL that has no post creates one; the Success cast fails the test
        // otherwise.
        val liked = source.likeMediaPost("https://assets.example/liked.png", null) as ResultType.Success<PostId>
        val pager = AppGraph.component.likedPostsPager.get()
        pager.loadNext()
        val item = posts(pager.state.value).single()
        assertEquals(listOf(liked.value, "https://assets.example/liked.png", true), listOf(item.postId, item.imageUrl, item.isLiked))

        // unlike takes the raw id string inside the PostId.
        assertTrue(source.unlikeMediaPost(liked.value.value) is ResultType.Success)
        pager.refresh()
        // After unliking, a refresh yields an empty list.
        assertEquals(emptyList<CursorItem>(), pager.state.value.items())
    }

    @Test
    fun aFailedPageKeepsTheItemsAndTheCursorForTheNextTry(): Unit = runBlocking {
        val pager = pagerPastTheFirstOf21Posts()
        // Closing the server makes the next request fail.
        standIn.close()

        pager.loadNext()
        val failed = pager.state.value as ErrorState2
        assertEquals(20, failed.items.size)
        // The cursor still points past the first 20 and hasMore stays true, so the next loadNext
        // retries the same page.
        assertEquals(listOf("20", true), listOf(pager.cursor, pager.hasMore))
        val failure = AppGraph.component.mediaLikeDataSource.get().unlikeMediaPost("any") as ResultType.Failure
        // Another call reports the failure as a Failure whose message names a network error.
        assertTrue(failure.message!!.startsWith("Network error during GROK gRPC call"))
    }
}
