/*
 * Applies values from several flows to the image feed repository, and the constructor kind decides
 * how each value is read. Kind 0 sets the visibility mode, kind 1 refreshes on true, kind 2
 * replaces the public feed group, and any other kind handles image responses. Image updates are
 * handed to a launched coroutine. JSON responses drive job tracking, analytics, group prompts and
 * loading flags. Error responses are logged and tracked, and they emit a status event.
 */
package app.imagefeed3

import app.allnames.ImageEditItem
import app.allnames.ImageStatus
import app.allnames.ImageStatusEvent
import app.allnames.JobKey
import app.grok.imageedit.PresetSource
import app.allnames.RequestId
import app.grok.imageedit.VisibilityMode
import app.analytics.track
import app.feedback.AnalyticsEvent
import app.imagefeed.model.ErrorResponse
import app.imagefeed.model.ImageResponse
import app.imagefeed.model.ImageUpdate
import app.imagefeed.model.JsonResponse
import app.jobs.ImageJob
import app.logging.LogException
import app.logging.LogLevel
import app.logging.LoggerRegistry
import app.support.compat.toErrorCode
import app.tasks.ImageFeedTask
import app.ui.compose4.ComposeUtilsKt
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ImageResponseCollector(
    public val repository: ImageFeedRepository,
    private val kind: Int,
) : FlowCollector<Any?> {
    /**
     * Only true triggers a refresh. False does nothing.
     */
    suspend fun emitWhenEnabled(enabled: Boolean) {
        if (!enabled) return
        repository.refresh()
    }

    override suspend fun emit(value: Any?) {
        // Each branch casts value without checking, so a value of the wrong type for this kind
        // throws ClassCastException.
        when (kind) {
            0 -> {
                repository.visibilityMode.value = value as VisibilityMode
            }
            1 -> emitWhenEnabled(value as Boolean)
            2 -> {
                val item = value as ImageEditItem
                // In private mode the incoming public item is dropped.
                if (!repository.isPrivateMode()) {
                    // Only a single public feed group is expected; replace it with the incoming one
                    repository.feedGroups.update { currentValue ->
                        if (currentValue.size > 1) {
                            // With more than one group, the list stays unchanged and an error is
                            // logged. With zero or one group, the result is exactly the incoming
                            // item.
                            val message = "Unexpected multiple feed groups existing when updating with public feed. Feed groups count: " + currentValue.size
                            val exception = LogException(LoggerRegistry.tag("ImageGenerationRepository", message), null)
                            LoggerRegistry.loggers.values
                                .filter { logger -> logger.level <= LogLevel.Error }
                                .forEach { logger -> logger.error("ImageGenerationRepository", exception, message) }
                            currentValue
                        } else {
                            listOf(item)
                        }
                    }
                }
            }
            else -> {
                val response = value as ImageResponse
                // Once the repository is stopped, every response type is ignored.
                if (repository.isStopped.value) return
                when (response) {
                    is ImageUpdate -> {
                        val loggers = LoggerRegistry.loggers.values.filter { logger -> logger.level <= LogLevel.Debug }
                        val message = "updateWithImageResponse() called with: message = " + ComposeUtilsKt.redactBlob(response)
                        loggers.forEach { logger -> logger.debug("ImageGenerationRepository", message) }
                        // The update runs in a new coroutine in the repository scope, so emit
                        // returns without waiting for it to finish.
                        repository.scope.launch { ImageUpdateCoroutine(repository, response).invokeSuspend(this) }
                    }
                    is JsonResponse -> {
                        val loggers = LoggerRegistry.loggers.values.filter { logger -> logger.level <= LogLevel.Debug }
                        val message = "updateWithJsonResponse() called with: message = $response"
                        loggers.forEach { logger -> logger.debug("ImageGenerationRepository", message) }
                        val jobId = response.jobId
                        // The error event is tracked even when the request is not tracked below.
                        if (response.status == "error") {
                            repository.analytics.log(
                                AnalyticsEvent.IMAGE_FEED_IMAGE_GENERATION_ERROR,
                                mapOf("job_id" to jobId),
                            )
                        }
                        // Progress arrives as a percentage, so 45 becomes 0.45 and 100 becomes
                        // 1.0.
                        val progress = response.progress.toFloat() / 100.0f
                        val requestId = response.requestId
                        val requestTracker = repository.requestTracker
                        val refId = requestTracker.requests[RequestId(requestId)]?.groupId
                        // A response whose request id is unknown, or has no group id, stops here
                        // after logging.
                        if (refId != null) {
                            val jobTracker = repository.jobTracker
                            // Below 1.0, the job entry is computed through ImageJob. At 0 or less
                            // the method then returns, so nothing is published for a job that has
                            // not started.
                            if (progress < 1.0f) {
                                jobTracker.jobs.compute(JobKey(jobId), ImageJob(jobTracker, jobId, refId, 10)::invoke)
                                if (progress <= 0.0f) return
                            } else {
                                // At 1.0 or more, the job is cancelled and removed, and the
                                // generated event is tracked.
                                val jobs = jobTracker.jobs
                                jobs[JobKey(jobId)]?.cancel(null)
                                jobs.remove(JobKey(jobId))
                                repository.analytics.track(
                                    AnalyticsEvent.IMAGE_FEED_IMAGE_GENERATED,
                                    "job_id" to jobId,
                                    "request_id" to requestId,
                                    "image_id" to response.imageId,
                                    "prompt" to response.prompt,
                                    "model_name" to response.modelName,
                                )
                            }
                            val task = ImageFeedTask(progress, response)
                            repository.update(ImageProgressUpdate(progress, response, jobId), refId, task, jobId)
                            // The matching group's prompt becomes a final PresetSource of the
                            // response prompt, unless its source is already final. A missing group
                            // leaves the list unchanged.
                            repository.feedGroups.update { groups ->
                                val index = groups.indexOfFirst { group -> group.id == refId }
                                if (index >= 0) {
                                    val group = groups[index]
                                    val source = group.source
                                    if (source == null || !source.isFinal) {
                                        buildList {
                                            addAll(groups)
                                            set(index, group.copy(prompt = PresetSource(response.prompt, isFinal = true)))
                                        }
                                    } else {
                                        groups
                                    }
                                } else {
                                    groups
                                }
                            }
                            // The loading flag is cleared only for the group currently loading,
                            // and only the awaited group is marked as loaded.
                            if (refId == requestTracker.loadingGroupId) {
                                requestTracker.isLoading.value = false
                            }
                            if (refId == requestTracker.awaitedGroupId) {
                                requestTracker.awaitedGroupLoaded = true
                            }
                            return
                        }
                    }
                    is ErrorResponse -> {
                        val loggers = LoggerRegistry.loggers.values.filter { logger -> logger.level <= LogLevel.Warn }
                        val message = "Error response received: $response"
                        loggers.forEach { logger -> logger.warn("ImageGenerationRepository", null, message) }
                        val errorCode = response.code.toErrorCode()
                        val requestId = response.requestId
                        // Map the error status to its analytics event
                        val action = when (errorCode.ordinal) {
                            0 -> AnalyticsEvent.IMAGE_GENERATION_OTHER_ERROR
                            1 -> AnalyticsEvent.IMAGE_GENERATION_QUERY_REJECTED
                            2 -> AnalyticsEvent.IMAGE_GENERATION_RATE_LIMIT_EXCEEDED
                            3 -> AnalyticsEvent.IMAGE_GENERATION_OTHER_ERROR
                            else -> throw NoWhenBranchMatchedException()
                        }
                        repository.analytics.track(action, "request_id" to requestId)
                        // Only a rejected query changes group state. The current group keeps its
                        // source text and final flag, with the second argument set to true. A
                        // group with no source gets a null prompt.
                        if (errorCode == ImageStatus.IMAGE_QUERY_REJECTED) {
                            val editItem = repository.currentGroup()
                            if (editItem != null) {
                                val source = editItem.source
                                val rejectedSource = if (source != null) {
                                    PresetSource(source.text, true, source.isFinal)
                                } else {
                                    null
                                }
                                repository.updateGroup(editItem.copy(prompt = rejectedSource))
                            }
                        }
                        // Every error response, rejected or not, emits a status event carrying its
                        // code.
                        repository.statusEvents.emit(ImageStatusEvent(errorCode))
                    }
                }
            }
        }
    }
}
