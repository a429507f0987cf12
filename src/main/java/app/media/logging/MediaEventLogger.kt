/*
 * Sends media analytics events carrying image, video and model details, enriched from a metadata
 * cache. logEvent prefers metadata looked up by video URL and falls back to the model name cached
 * per image URL, while logImageSelected uses only the image lookup.
 */
package app.media.logging

import source.ImageSource
import app.feedback.AnalyticsEvent
import app.feedback.AnalyticsTracker
import app.grok.imageedit.VideoGenerationState
import app.ui.helpers.AppUiHelpers
import imageprompt.ImageWithPrompt

class MediaEventLogger(
    private val analytics: AnalyticsTracker,
    private val metadataCache: PostCaches,
) {
    fun logEvent(
        event: AnalyticsEvent,
        source: ImageSource,
        imageWithPrompt: ImageWithPrompt,
        videoState: VideoGenerationState?,
        vararg additionalMetadata: Pair<String, String?>,
    ) {
        val videoUrl = videoState?.videoUrl
        // Looked up only when a video state with a URL exists; a video state whose url is null
        // gives null here, so the model name comes from the image cache and mode is sent as null.
        val videoMetadata =
            if (videoState != null && videoUrl != null) {
                metadataCache.videoMetadataByVideoUrl[videoUrl]
            } else {
                null
            }
        val modelName =
            videoMetadata?.modelName
                ?: metadataCache.modelNameByImageUrl[imageWithPrompt.image.url]

        // Blank prompts are sent as null, and the additional metadata pairs follow the fixed keys.
        return analytics.logEventWithMetadata(
            event,
            "source" to source.value,
            "image_url" to imageWithPrompt.image.url,
            "media" to if (videoState != null) "video" else "image",
            "video_url" to videoState?.videoUrl,
            "video_id" to videoState?.videoId,
            "prompt" to imageWithPrompt.prompt.takeUnless { it.isBlank() },
            "post_id" to imageWithPrompt.postId,
            "user_upload" to AppUiHelpers.isSpanUrl(imageWithPrompt).toString(),
            "model_name" to modelName,
            "mode" to videoMetadata?.mode,
            *additionalMetadata,
        )
    }

    fun logImageSelected(imageWithPrompt: ImageWithPrompt, source: ImageSource) {
        val imageUrl = imageWithPrompt.image.url
        // Unlike logEvent, no video lookup is made, so model_name is null whenever the image URL
        // is not cached.
        analytics.logEventWithMetadata(
            AnalyticsEvent.IMAGE_FEED_IMAGE_SELECTED,
            "source" to source.value,
            "post_id" to imageWithPrompt.postId,
            "image_url" to imageUrl,
            "model_name" to metadataCache.modelNameByImageUrl[imageUrl],
        )
    }

    companion object {
        /** How a video is made from the image, as the media events name it ("normal" unless the mode has a name). */
        fun modeName(mode: app.imageedit.ImageUrlType?): String = mode?.modeName ?: "normal"
    }
}
