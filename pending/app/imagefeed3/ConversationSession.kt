/*
 * Keeps a session's current request and feed-group status as state flows, seeded once from
 * SeedConfig at construction. The request is the seeded image, or else a placeholder built for a
 * seeded feed group id, and the status starts as pending for that id. Two collectors launched in
 * scope then set the status to ImageStatusError through resetStatus in two cases: when a request
 * and a pending status are not both present, or when the status is null.
 */
package app.imagefeed3

import model.ImageRef
import model.LocalContentUri
import app.model.ImageStatusError
import app.model.ImageStatusPending
import app.grok.imageedit.LocalImageStatus
import app.pending.MediaLikeRepository
import app.seed.ImageWithPrompt
import app.seed.SeedConfig
import app.feedback.AnalyticsTracker
import R.FileUploadCompressor
import app.util.launchCollect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import java.util.UUID
import kotlin.coroutines.CoroutineContext

class ConversationSession(
    val scope: CoroutineScope,
    val seedConfig: SeedConfig,
    val dependencies: VideoGenerationRepository,
    val preferences: MediaLikeRepository,
    val eventChannel: FileUploadCompressor,
    val cacheRegistry: AnalyticsTracker,
    val dispatcher: CoroutineContext
) {
    val currentRequestFlow: MutableStateFlow<ImageWithPrompt?>
    val idleFlow: MutableStateFlow<Any?>
    val feedGroupFlow: MutableStateFlow<LocalImageStatus?>

    init {
        // Use the seeded request, or build one for the seeded feed group
        val initialFeedGroupId = seedConfig.feedGroupId
        // Example: with no image and feed group "g", the request gets empty prompt strings and a
        // fresh random message id; with neither seeded, it is null.
        val initialRequest = seedConfig.image ?: run { if (initialFeedGroupId != null) {
            val feedGroupId = initialFeedGroupId
            LocalContentUri.validate(feedGroupId)
            val messageId = UUID.randomUUID().toString()
            val fileUpload = ImageRef(null, "", messageId, feedGroupId)
            ImageWithPrompt(fileUpload, "", "", true, null)
        } else null }
        currentRequestFlow = MutableStateFlow(initialRequest)
        idleFlow = MutableStateFlow(null)

        // Start as pending for the seeded feed group, if any
        feedGroupFlow = MutableStateFlow<LocalImageStatus?>(initialFeedGroupId?.let {
            ImageStatusPending(it)
        })

        // Seeded with neither value, the request and status are both null, so the combined check
        // below is false and both collectors reset the status to error.
        val currentStatusFlow = currentRequestFlow.map { it != null }

        // Re-evaluate the status when the request, generations, likes or status change
        combine(currentStatusFlow, dependencies.generations, preferences.likedIds, feedGroupFlow) { hasRequest, _, _, status ->
            hasRequest && status is ImageStatusPending
        }.launchCollect(scope) { pending ->
            if (!pending) resetStatus()
        }

        // Handle loading states
        feedGroupFlow.launchCollect(scope) { status ->
            if (status == null) resetStatus()
        }
    }

    /**
     * Both collectors call this, and it overwrites whatever status is current, including a pending
     * one.
     */
    private fun resetStatus() {
        feedGroupFlow.update { ImageStatusError }
    }

    companion object
}
