/*
 * Keeps track of the requests sent on the imagine socket and of the load they drive.
 * registerRequest stores a request's group and the time it was first sent, makes that group the
 * loading and awaited one, and raises isLoading. awaitCompletion suspends until isLoading drops,
 * then succeeds only if the request is still tracked. clear empties the maps, drops isLoading and
 * so wakes every waiter with a failure. The shared state sits in concurrent maps, state flows and
 * plain vars that are not synchronised.
 */
package app.imagefeed3

import app.grok.imageedit.FeedGroupId
import app.model.RequestId
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import java.util.concurrent.ConcurrentHashMap
import kotlin.time.TimeMark
import kotlin.time.TimeSource

/** What the feed's repository tells the feed besides its groups (a refused request's status). */
interface ImageFeedAction

/** A request sent on the imagine socket: the feed group its images go to, once the send is done. */
class RequestState {
    /**
     * Null until registerRequest sets it; kind only reads this field.
     */
    var groupId: FeedGroupId? = null

    /** The group the request's images are added to (ImageRequestTask's name). */
    val kind: FeedGroupId? get() = groupId
}

/**
 * The feed repository's requests to the imagine socket (ImageFeedRepository's loadMoreController, which its
 * collectors read as the repository's requestTracker): each request's group and when it was sent, which have shown
 * their first image, the group a load waits on and whether it is still loading, and whether another load was asked
 * for meanwhile. Clearing it (pause, reset, an emptied feed) ends the waits and the retries of a load.
 */
class LoadMoreController {
    val requests = ConcurrentHashMap<RequestId, RequestState>()
    /**
     * Holds the first send time per request: putIfAbsent keeps the earlier mark when the same id
     * is registered again.
     */
    val requestTimings = ConcurrentHashMap<RequestId, TimeMark>()
    val pendingRequester = MutableStateFlow<Set<RequestId>>(emptySet())
    val isLoading = MutableStateFlow(false)
    val loadMoreRequested = MutableStateFlow(false)
    var loadingGroupId: FeedGroupId? = null
    var awaitedGroupId: FeedGroupId? = null
    /**
     * Reset to false by every registerRequest; clear leaves it, and isSeeded, as they are.
     */
    var awaitedGroupLoaded = false
    var initialRequestId: String? = null

    /** Whether a seeded feed's seed was applied (its more images are asked for only after). */
    var isSeeded = false
    /**
     * With no replay, a collector of actions sees only the actions emitted after it subscribed.
     */
    private val mutableActions = MutableSharedFlow<ImageFeedAction>()
    val actions: SharedFlow<ImageFeedAction> = mutableActions.asSharedFlow()

    fun newRequestState() = RequestState()

    /** [requestId] now fills [groupId]: the group is loading until its first progress arrives. */
    fun registerRequest(requestId: String, groupId: FeedGroupId) {
        // getOrPut reuses an existing state, so registering the same id again only moves it to the
        // new group.
        requests.getOrPut(RequestId(requestId)) { RequestState() }.groupId = groupId
        requestTimings.putIfAbsent(RequestId(requestId), TimeSource.Monotonic.markNow())
        loadingGroupId = groupId
        awaitedGroupId = groupId
        awaitedGroupLoaded = false
        // While this is true, awaitCompletion keeps waiting.
        isLoading.value = true
    }

    /**
     * True only while the request is tracked and mapped to this exact group; false after clear or
     * once it was registered under another group.
     */
    fun isActive(requestId: String, groupId: FeedGroupId) = requests[RequestId(requestId)]?.groupId == groupId

    /** Waits until the loading group got its first progress (the repository bounds the wait). */
    suspend fun awaitCompletion(requestId: String): Result<Unit> {
        // Returns at once if nothing is loading; otherwise it resumes on the first false, set by
        // clear or by other code.
        isLoading.first { !it }
        // After clear the map is empty, so a waiter woken by clear gets the failure, e.g. "Request
        // r1 cleared".
        return if (requests.containsKey(RequestId(requestId))) Result.success(Unit) else Result.failure(IllegalStateException("Request $requestId cleared"))
    }

    fun clear() {
        requests.clear()
        requestTimings.clear()
        pendingRequester.value = emptySet()
        isLoading.value = false
        loadMoreRequested.value = false
        loadingGroupId = null
        awaitedGroupId = null
        initialRequestId = null
    }
}

/** The image jobs in progress, each by its key (ImageResponseCollector's jobTracker). */
class JobTracker {
    /**
     * One job per key; putting a job under a key already present replaces the stored one.
     */
    val jobs = ConcurrentHashMap<app.allnames.JobKey, Job>()
}
