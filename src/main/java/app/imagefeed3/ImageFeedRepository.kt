/*
 * Keeps an ordered list of image feed groups in a state flow, sends text, scroll and reset
 * requests over an event bus, and adds or patches groups as responses come back. The init block
 * starts collectors in a supervisor scope: one resets an unseeded feed, one clears the load-more
 * controller whenever the list is empty, and two pass responses from the feed API store and the
 * event bus into ImageResponseCollector. requestFeed adds a group only after its send succeeds,
 * and loadMore then pages the last group, retrying waits that time out or fail. pause and resume
 * set the paused flag; pause clears the controller and resume starts a loadMore.
 */
package app.imagefeed3

import app.analytics.track
import app.feedback.AnalyticsEvent
import app.feedback.AnalyticsTracker
import app.imageedit.FeedGroup
import app.imageedit.FeedGroupId
import app.imageedit.FeedPrompt
import app.grok.imageedit.ImageFeedItem
import app.grok.imageedit.ItemId
import app.imageedit.RequestId
import app.grok.imageedit.VisibilityMode
import app.imagefeed.api.FeedApi
import app.imagefeed.network.NetworkController
import app.imagefeed.network.visibilityFlow
import app.imagefeed.protocol.FeedRequestType
import app.imagefeed.requests.buildFeedRequest
import app.imagefeed.requests.buildResetRequest
import app.imagefeed.seed.SeedConfig
import app.imagefeed.storage.ImageSaver
import app.logging.LogException
import app.logging.LogLevel
import app.logging.Logging
import app.media.logging.PostCaches
import app.compose3.VoiceSessionHolder
import app.imagine.socket.EventBus
import app.util.flow.collectIn
import app.util.retry.Backoff
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapNotNull
import app.imagefeed.model.toImageResponse
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import java.util.UUID
import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration.Companion.seconds

/**
 * Repository which holds the image feed groups and sends feed requests to the feed source.
 */
class ImageFeedRepository(
    seedConfig: SeedConfig,
    private val feedApi: FeedApi,
    private val feedSource: EventBus,
    internal val storage: ImageSaver,
    internal val analytics: AnalyticsTracker,
    internal val sessionStore: PostCaches,
    context: CoroutineContext,
    networkController: NetworkController,
    deps: ConversationDeps,
) {
    /**
     * Every change goes through update, whose compare-and-set loop keeps concurrent writers from
     * losing each other's changes. The last group in the list is treated as the current one.
     */
    internal val feedGroups = MutableStateFlow<List<FeedGroup>>(emptyList())
    /**
     * Settings and status changes only re-run the combine. The StateFlow from stateIn drops values
     * equal to its current one, so subscribers see a new value only when the groups change.
     */
    val state: StateFlow<List<FeedGroup>> =
        combine(feedGroups, deps.settingsSource.state, deps.statusSource.state) { groups, _, _ -> groups }
            .stateIn(deps.scope, SharingStarted.WhileSubscribed(), feedGroups.value)
    /**
     * The SupervisorJob stops one failing child, such as a collector, from cancelling the others.
     */
    internal val scope = CoroutineScope(context + SupervisorJob())
    internal val visibility = MutableStateFlow<VisibilityMode>(VisibilityMode.Hidden)
    val visibilityState: StateFlow<VisibilityMode> = visibility.asStateFlow()
    /**
     * The unlimited buffer lets tryEmit from the collectors always succeed, even when subscribers
     * are slow. With no replay, events emitted while nobody subscribes are dropped.
     */
    internal val events = MutableSharedFlow<ImageFeedAction>(extraBufferCapacity = Channel.UNLIMITED)
    val eventsFlow: SharedFlow<ImageFeedAction> = events.asSharedFlow()
    internal val loadMoreController = LoadMoreController()
    private val requestTracker = VoiceSessionHolder({ hasPendingPage() }, context)
    internal val paused = MutableStateFlow(false)
    private val initialSeed = seedConfig.seed

    /**
     * Resolved once at construction. It is null when there is no seed, no source, no preset key or
     * no matching hook, and it is passed to every buildFeedRequest.
     */
    private val presetId = initialSeed?.source?.presetKey?.let { sessionStore.presetHooks[it] }

    init {
        scope.launch {
            // A seeded feed keeps its state at start; only an unseeded one sends a reset.
            if (initialSeed == null) reset()
        }
        scope.launch {
            // The flow starts with an empty list, so this also clears the controller once at
            // startup.
            feedGroups.collect { groups -> if (groups.isEmpty()) loadMoreController.clear() }
        }
        loadMoreController.actions.collectIn(scope) { events.tryEmit(it) }
        networkController.visibilityFlow(VisibilityMode.Hidden).collectIn(scope) { visibility.value = it }
        // The public feed's pages and the imagine socket's frames come in through the response collector.
        scope.launch { feedApi.store.feed.collect(ImageResponseCollector(this@ImageFeedRepository, 2)) }
        // Event bus frames that don't map to an image response are dropped by mapNotNull.
        scope.launch { feedSource.eventFlowView.mapNotNull { it.toImageResponse() }.collect(ImageResponseCollector(this@ImageFeedRepository, 3)) }
    }

    /** The image jobs in progress (the response collector keeps them). */
    internal val jobTracker = JobTracker()

    /**
     * Appends a feed group, replacing the last one when it has the same id.
     */
    fun addFeedGroup(group: FeedGroup) {
        // Only the last group's id is compared. With [A, B], adding B' gives [A, B'], adding C
        // gives [A, B, C], and adding A again gives [A, B, A].
        feedGroups.update { groups ->
            if (groups.lastOrNull()?.id == group.id) {
                groups.dropLast(1) + group
            } else {
                groups + group
            }
        }
    }

    /**
     * Send a prompt (used by text fields / voice fallback).
     */
    suspend fun sendMessage(prompt: String): Result<FeedGroupId> {
        // The same UUID becomes the feed group id in requestFeed, so the analytics event and the
        // group can be matched.
        val requestId = UUID.randomUUID().toString()
        analytics.track(AnalyticsEvent.IMAGE_FEED_TEXT_SENT, "prompt" to prompt, "request_id" to requestId)
        return requestFeed(prompt, FeedRequestType.TEXT, requestId)
    }

    /**
     * Requests more images for the current feed group, retrying up to three times.
     */
    suspend fun loadMore(): Result<Unit> {
        // With no prompted group, paging is handed to the public feed store, and this returns
        // success without waiting for the page.
        if (!hasPendingPage()) {
            analytics.log(AnalyticsEvent.IMAGE_FEED_LOAD_MORE_IMAGES)
            feedApi.store.loadNextPage()
            return Result.success(Unit)
        }
        // There is nothing to page when the list is empty or the last group is the preset group.
        val activeFeed = currentFeedGroup() ?: return Result.success(Unit)

        // A seeded feed can only load more once the seed has been applied.
        if (initialSeed != null && !loadMoreController.isSeeded) {
            return Result.success(Unit)
        }

        val source = activeFeed.prompt
        if (source != null && source.isExhausted) {
            return Result.success(Unit)
        }

        // While a load is in flight, only remember that another one was requested.
        if (loadMoreController.isLoading.value) {
            // The flag is reset at the start of the next load that actually runs.
            loadMoreController.loadMoreRequested.value = true
            return Result.success(Unit)
        }

        analytics.log(AnalyticsEvent.IMAGE_FEED_LOAD_MORE_IMAGES)

        loadMoreController.loadMoreRequested.value = false

        val requestId = UUID.randomUUID().toString()
        val startMessage = "loadMore() called with: feedGroupId = ${activeFeed.id}. requestId: $requestId."
        Logging.loggers.values
            .filter { it.level() <= LogLevel.Debug }
            .forEach { it.debug("ImageGenerationRepository", startMessage) }

        // Registering before the first send lets isActive below recognise this request and group
        // pair on every attempt.
        loadMoreController.registerRequest(requestId, activeFeed.id)

        // isInitial is false, and the text may be null when the group has no prompt.
        val request = buildFeedRequest(FeedRequestType.SCROLL, source?.text, false, requestId, presetId)
        val backoff = Backoff()
        val attempts = 3
        var attempt = 0
        // With attempts = 3, timeouts on attempts 0 and 1 each lead to a backoff delay, and
        // attempt 2's result is returned whatever it is. That means at most three sends and two
        // delays.
        while (true) {
            val attemptMessage = "loadMore for requestId $requestId, feedGroupId ${activeFeed.id}. attempt: $attempt"
            Logging.loggers.values
                .filter { it.level() <= LogLevel.Debug }
                .forEach { it.debug("ImageGenerationRepository", attemptMessage) }

            // Checked before each send, so a retry stops with a CancellationException once the
            // controller no longer holds this pair.
            if (!loadMoreController.isActive(requestId, activeFeed.id)) {
                return Result.failure(CancellationException("Image generation reconnection retry cancelled"))
            }

            val sent = feedSource.send(request)
            if (sent.isFailure) {
                // A failed send is returned at once and is never retried.
                return sent
            }

            val timeout = 3.seconds
            // withTimeoutOrNull yields null on timeout, which becomes a failure. A failure from
            // awaitCompletion itself is also retried.
            val result = withTimeoutOrNull(timeout) { loadMoreController.awaitCompletion(requestId) }
                ?: Result.failure(RuntimeException("Time out after $timeout"))
            // Only a timed out or failed wait is retried; the last attempt's result is returned as is.
            if (result.isSuccess || attempt >= attempts - 1) {
                return result
            }
            delay(backoff.nextDelay())
            attempt++
        }
    }

    /**
     * Returns the last feed group unless it is the preset group.
     */
    fun currentFeedGroup(): FeedGroup? =
        feedGroups.value.lastOrNull()?.takeUnless { it.id.value == "PRESET_FEED_GROUP" }

    /**
     * Groups missing from the map are left unchanged, and ids not found in a group are ignored.
     * For example, {G1: [i2]} turns G1 [i1, i2, i3] into [i1, i3].
     */
    fun applyRemovedItems(map: LinkedHashMap<FeedGroupId, List<ItemId>>) {
        if (map.isEmpty()) return

        feedGroups.update { groups ->
            groups.map { feedGroup ->
                val removedIds = map[feedGroup.id] ?: emptyList()
                if (removedIds.isNotEmpty()) {
                    val removedSet = removedIds.toSet()
                    feedGroup.copy(items = feedGroup.items.filter { it.id !in removedSet })
                } else {
                    feedGroup
                }
            }
        }
    }

    /**
     * Reset repository.
     */
    suspend fun reset(): Result<Unit> {
        // Local state is cleared before the reset request is sent, so it stays cleared even if the
        // send fails. The send result is returned.
        feedGroups.update { emptyList() }
        feedApi.store.clear()
        loadMoreController.clear()
        analytics.log(AnalyticsEvent.IMAGE_FEED_RESET)
        return feedSource.send(buildResetRequest())
    }

    /**
     * True when any group has a prompt, not only the last one.
     */
    fun hasPendingPage(): Boolean =
        feedGroups.value.any { it.prompt != null }

    /**
     * Driver for new image requests.
     */
    suspend fun requestFeed(prompt: String, type: FeedRequestType, requestId: String): Result<FeedGroupId> {
        // Only SCROLL counts as initial, so TEXT requests from sendMessage never set
        // initialRequestId.
        val isInitial = type == FeedRequestType.SCROLL
        val request = buildFeedRequest(type, prompt, isInitial, requestId, presetId)

        // A state is created only when this request id has none yet.
        loadMoreController.requests.computeIfAbsent(RequestId(requestId)) { loadMoreController.newRequestState() }
        if (isInitial) {
            // A second initial request is logged as an error, but it still goes ahead and
            // overwrites initialRequestId.
            if (loadMoreController.initialRequestId != null) {
                val error = LogException(
                    Logging.formatMessage("ImageGenerationRepository", "Initial feed shouldn't be loaded more than once"),
                    null,
                )
                Logging.loggers.values
                    .filter { it.level() <= LogLevel.Error }
                    .forEach { it.error("ImageGenerationRepository", error, "Initial feed shouldn't be loaded more than once") }
            }
            loadMoreController.initialRequestId = requestId
        }

        // The group is added and registered only when the send succeeds. A send failure is
        // returned as is, with no group added.
        return feedSource.send(request).map { _: Unit ->
            addFeedGroup(FeedGroup(FeedGroupId(requestId), FeedPrompt(text = prompt), emptyList()))
            loadMoreController.registerRequest(requestId, FeedGroupId(requestId))
            FeedGroupId(requestId)
        }
    }

    fun updateItem(
        onMissing: () -> ImageFeedItem,
        id: FeedGroupId,
        transform: ImageFeedItem.() -> ImageFeedItem,
        itemId: ItemId,
    ) {
        // update may run this lambda more than once under contention, so onMissing and transform
        // can be called repeatedly.
        feedGroups.update { groups ->
            val groupIndex = groups.indexOfFirst { it.id == id }
            // An unknown group id leaves the list unchanged.
            if (groupIndex < 0) return@update groups

            val feedGroup = groups[groupIndex]
            val targetIndex = feedGroup.items.indexOfFirst { it.id == itemId }
            val nextItems =
                if (targetIndex < 0) {
                    // An item not found in the group is appended at the end.
                    feedGroup.items + onMissing()
                } else {
                    // A new list is built instead of editing the old one, so the previous state
                    // value is never changed.
                    buildList {
                        addAll(feedGroup.items)
                        set(targetIndex, get(targetIndex).transform())
                    }
                }

            buildList {
                addAll(groups)
                set(groupIndex, feedGroup.copy(items = nextItems))
            }
        }
    }

    fun resume() {
        paused.value = false
        // The loadMore result is not used; the call goes through the same checks as a direct call.
        scope.launch {
            loadMore()
        }
    }

    fun pause() {
        paused.value = true
        // Clearing the controller drops its request state, including what the isActive checks in a
        // running loadMore depend on.
        loadMoreController.clear()
    }
}
