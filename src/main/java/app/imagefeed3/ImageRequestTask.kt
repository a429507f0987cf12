/*
 * Saves a generated image to the gallery on the saver's IO context, then looks the request up in
 * the tracker. For a known request it logs first-image latency once and builds an ImageRef. It
 * records the model name and hands the image to addFeedGroup. Saving comes first, so it happens
 * even when the lookup later ends the task.
 */
package app.imagefeed3

import app.feedback.AnalyticsEvent
import android.net.Uri
import generation.ImageRequest
import imagine.RequestId
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import model.ImageRef
import kotlin.time.DurationUnit

class ImageRequestTask(
    private val repository: ImageFeedRepository,
    private val request: ImageRequest
) {
    suspend fun run() {
        val imageSaver = repository.imageSaver
        val uri: Uri? = withContext(imageSaver.ioContext) { imageSaver.saveToGallery(request) }
        val requestId = request.requestId
        val tracker = repository.requestTracker
        val requestMeta = tracker.requests[RequestId(requestId)]
        // An unknown request, or one with no kind, returns here with the image already saved but
        // no analytics or feed entry.
        val kind = requestMeta?.kind ?: return

        // Time to first image is only reported once per request.
        if (RequestId(requestId) !in tracker.pendingRequester.value) {
            // Marking the id before logging makes later images of the same request skip this
            // block.
            tracker.pendingRequester.update { it + RequestId(requestId) }
            // With no recorded timing, the event is logged with a null value.
            val elapsed = tracker.requestTimings[RequestId(requestId)]?.elapsedNow()
            val latency = elapsed?.toDouble(DurationUnit.MILLISECONDS)
            repository.analytics.logEvent(AnalyticsEvent.IMAGE_FEED_TTFT, value = latency)
        }

        // For example, requestId r1, groupId g2 and batchIndex 0 give image_r1_g2_0.
        val id = "image_${request.requestId}_${request.groupId}_${request.batchIndex}"
        // When saving returned null, the ImageRef still carries the remote imageUrl and a null
        // localUri.
        val localUri = uri?.toString()
        val imageUrl = request.imageUrl
        val success = ImageRef(
            imageUrl = imageUrl,
            id = id,
            localUri = localUri
        )
        val modelName = request.modelName
        // putIfAbsent keeps the first model name stored for an URL, and later requests never
        // overwrite it.
        repository.sessionStore.modelNames.putIfAbsent(imageUrl, modelName)
        val groupId = request.groupId
        val prompt = request.prompt
        repository.addFeedGroup(
            { repository.onImageReady(groupId, requestId, prompt, success) },
            kind,
            { success },
            groupId
        )
    }
}
