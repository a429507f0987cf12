package app.imagefeed3

import app.logging.LoggerRegistry
import app.logging.Severity
import app.model.FeedGroupKey
import app.model.RequestId
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import java.util.concurrent.ConcurrentHashMap
import kotlin.time.TimeSource

class ImageGenerationRepository {
    var primaryFeedGroupId: String? = null
    val requestIdMap = ConcurrentHashMap<RequestId, String>()

    /**
     * Setting both flags to false makes trackingStateFlow emit false. primaryFeedGroupId,
     * currentRequestId and requestLookup are left as they are.
     */
    fun clear() {
        trackingEnabled.value = false
        trackingState.value = false
        currentFeedGroupId = null
        pendingIds.update { emptySet() }
        feedGroupRequests.clear()
        requestIdMap.clear()
    }

    val trackingEnabled = MutableStateFlow(false)

    // Maps feed group IDs to their corresponding request IDs
    val feedGroupRequests = ConcurrentHashMap<FeedGroupKey, RequestId>()
    val pendingIds = MutableStateFlow<Set<String>>(emptySet())

    /**
     * True only if the group's most recently tracked request equals requestId, because a later
     * trackRequest for the same group overwrites it.
     */
    fun containsRequest(requestId: String, feedGroupId: String): Boolean {
        val storedRequestId = feedGroupRequests[FeedGroupKey(feedGroupId)]
        return storedRequestId != null && storedRequestId == RequestId(requestId)
    }
    val trackingState = MutableStateFlow(false)
    /**
     * Reports tracking while either flag is set.
     */
    val trackingStateFlow = combine(trackingEnabled, trackingState) { enabled, active -> enabled || active }

    fun trackRequest(requestId: String, feedGroupId: String) {
        // Only loggers with a threshold at Debug or below receive these messages.
        val debugLoggers = LoggerRegistry.loggers.values.filter { it.minSeverity <= Severity.Debug }
        val trackingMessage = "Tracking request: $requestId -> ${FeedGroupKey(feedGroupId)}"
        for (logger in debugLoggers) {
            logger.log(TAG, trackingMessage)
        }
        trackingEnabled.value = true // Start tracking when we see a new request

        // Update the feed group ID for the main request
        currentFeedGroupId = feedGroupId

        // If this is the current request, remember its feed group as the primary one
        if (currentRequestId == RequestId(requestId)) {
            primaryFeedGroupId = feedGroupId
        }

        // Record the feed group for this request ID, if not present yet
        requestIdMap.computeIfAbsent(RequestId(requestId)) { feedGroupId }

        // Map the feed group to this request
        feedGroupRequests[FeedGroupKey(feedGroupId)] = RequestId(requestId)
        val mappingLoggers = LoggerRegistry.loggers.values.filter { it.minSeverity <= Severity.Debug }
        val mappingsMessage = "Current request mappings: ${requestIdMap.size} entries"
        for (logger in mappingLoggers) {
            logger.log(TAG, mappingsMessage)
        }
    }

    /**
     * Must be set before trackRequest runs, or primaryFeedGroupId is not recorded for that
     * request.
     */
    var currentRequestId: RequestId? = null
    var isStreaming = false

    // Feed group of the most recently tracked request
    var currentFeedGroupId: String? = null

    val requestLookup = ConcurrentHashMap<RequestId, FeedGroupKey>()

    val timeSource = TimeSource.Monotonic

    companion object {
        private const val TAG = "ImageGenerationRepository"
    }
}
