/*
 * Pages through media posts for a gallery: loadNext and refresh each take a shared mutex, mark the
 * state as loading and call fetchPage, which asks the subclass's requestPage for one page of
 * pageSize posts. A successful page becomes GrokMediaPost items, which are recorded in the
 * gallery's post caches and either appended to or replace the items in state, after which cursor
 * and hasMore advance. A failed page moves state to an error holding the current items and is
 * logged, and it leaves cursor and hasMore unchanged so the next call retries the same page.
 */
package app.feed.paging

import app.media.logging.VideoLoggingMetadata
import gallery.GalleryPager
import grok_api.ListMediaPostsResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.datetime.toKotlinInstant
import logging.LogException
import logging.LogLevel
import logging.LoggerRegistry
import app.grok.imageedit.GrokMediaPost
import app.grok.imageedit.VideoGenerationState
import result.ResultType as Outcome
import result.ResultType.Success
import results.OptionalResult
import results.PresentResult
import post.PostId

abstract class MediaPostPager(
    val pageSize: Int
) {
    /**
     * Used as the tag for log messages.
     */
    val tag: String? = this::class.simpleName
    /**
     * Null until a page succeeds, then the next_cursor of the latest successful page, which
     * loadNext passes back.
     */
    var cursor: String? = null
    val state: MutableStateFlow<PagerState> = MutableStateFlow(InitialState())
    /**
     * Becomes false once a page returns a null or empty next_cursor, after which loadNext does
     * nothing until a refresh yields a non-empty cursor.
     */
    var hasMore: Boolean = true

    /**
     * Serializes loadNext and refresh so two fetches never change cursor or state at once.
     */
    private val mutex = Mutex()

    abstract suspend fun requestPage(count: Int, cursor: String?): Outcome<ListMediaPostsResponse>

    suspend fun loadNext() {
        mutex.withLock {
            val st = state.value
            if (st is LoadedState) {
                // A page is already being loaded, nothing to do
                return
            }
            if (!hasMore) {
                // no more pages left to load, return
                return
            }
            // Update state to be loading + fetch next page
            state.update {
                // A null or empty cursor means the first page is being fetched, so it shows as
                // refreshing; for example, cursor "abc" gives isRefreshing false.
                LoadedState(it.items(), isRefreshing = cursor == null || cursor?.isEmpty() == true)
            }
            try {
                fetchPage(cursor, LoadMode.Append)
            } finally {
                // If fetchPage threw, or set neither the error nor the appended state, the loading
                // marker is undone by restoring the state seen on entry.
                if (state.value is LoadedState) state.value = st
            }
        }
    }

    private suspend fun fetchPage(pageCursor: String?, mode: LoadMode) {
        val result = requestPage(pageSize, pageCursor)
        result.exceptionOrNull()?.let { error ->
            state.update {
                ErrorState2(
                    items = it.items(),
                    error = error
                )
            }
            val message = LoggerRegistry.formatMessage(tag, "Failed to load next page")
            val exception = LogException(message, error)
            // Only loggers whose minimum level admits errors receive the failure.
            LoggerRegistry.loggers.values
                .filter { it.minLevel <= LogLevel.Error }
                .forEach { it.error(tag, exception, "Failed to load next page") }
        }
        if (result is Success) {
            // The cast requires the subclass to be a GalleryPager, which supplies postCaches.
            val pager = this as GalleryPager
            val response = result.value
            val galleryPosts = response.posts.map { post ->
                // Convert the first child post (the video) into a video generation result
                val generationResult: OptionalResult<VideoGenerationState>? = post.child_posts.firstOrNull()?.let {
                    val parentImageUrl = post.media_url
                    PresentResult(
                        VideoGenerationState(
                            videoId = it.id,
                            videoUrl = it.media_url,
                            videoPrompt = it.prompt,
                            imageUrl = parentImageUrl,
                            modelName = it.model_name,
                            mode = it.mode,
                            audioUrls = it.audio_urls
                        )
                    )
                }
                GrokMediaPost(
                    postId = PostId(post.id),
                    imageUrl = post.media_url,
                    prompt = generationResult?.value()?.videoPrompt?.ifBlank { null } ?: post.prompt,
                    videoGenerationResult = generationResult,
                    createdAt = post.create_time?.toKotlinInstant(),
                    imageModelName = post.model_name,
                    isLiked = post.user_interaction_status?.like_status == true
                )
            }
            // Update client caches with videoUrl -> video metadata + imageUrl -> modelName mapping
            galleryPosts.forEach { post ->
                val videoResult = post.videoGenerationResult?.value()
                val caches = pager.postCaches
                // putIfAbsent keeps the first entry seen for a URL, so later pages never overwrite
                // it.
                videoResult?.videoUrl?.let { url ->
                    caches.videoMetadata.putIfAbsent(
                        url,
                        VideoLoggingMetadata(
                            modelName = videoResult.modelName,
                            mode = videoResult.mode
                        )
                    )
                }
                post.imageModelName?.let { modelName ->
                    caches.imageModelNames.putIfAbsent(post.imageUrl, modelName)
                }
            }
            val cursor: String? = response.next_cursor
            // Each item carries the cursor that fetched its page, not the next cursor.
            val newItems: List<CursorItem> = galleryPosts.map { CursorItem(item = it, cursor = pageCursor) }
            state.update {
                AppendedState(
                    items = when (mode) {
                        // New items go after the existing ones.
                        LoadMode.Append -> it.items() + newItems
                        // Override, used by refresh, drops the old items.
                        LoadMode.Override -> newItems
                    }
                )
            }
            this.cursor = cursor
            // For example, a next_cursor of "" or null makes hasMore false.
            this.hasMore = cursor != null && cursor.isNotEmpty()
        }
    }

    suspend fun refresh() {
        mutex.withLock {
            // Unlike loadNext, refresh skips the loading and hasMore checks and always fetches
            // from a null cursor.
            val st = state.value
            state.update { LoadedState(it.items(), isRefreshing = true) }
            try {
                fetchPage(null, LoadMode.Override)
            } finally {
                if (state.value is LoadedState) state.value = st
            }
        }
    }

    companion object
}
