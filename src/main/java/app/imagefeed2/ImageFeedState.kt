/*
 * Immutable UI state for the image feed, serialized with kotlinx.serialization. The @Transient
 * fields are dropped on encoding and come back as their defaults on decoding. Each instance,
 * including one made by copy(), recomputes the derived values below from its own fields.
 * mainMediaState picks one event from the video generation inputs, the single-media and edit
 * flags, and the prompt group being edited. displayedMainMedia exposes mainMedia only in
 * single-media display.
 */
package app.imagefeed2

import ageverification.VerificationStatus
import app.grok.imageedit.AgeVerificationUiState
import app.grok.imageedit.FeedGroupId
import app.grok.imageedit.FeedbackSheetState
import app.grok.imageedit.GenerationMode
import app.grok.imageedit.ImageEditState
import app.grok.imageedit.ImageFeedData
import app.grok.imageedit.ImageTabConfig
import app.grok.imageedit.MainMedia
import app.grok.imageedit.MainMediaDisplayMode
import app.grok.imageedit.PhotoPermissionState
import app.grok.imageedit.PromptMode
import app.grok.imageedit.Speech
import imageprompt.ImageWithPrompt
import app.imagine.model.FeedBanner
import app.imagine.model.RemixContext
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class ImageFeedState(
    val imageFeedState: ImageFeedData = ImageFeedData(),
    val mainMedia: MainMedia? = null,
    val latestLikedImageUrls: List<String> = emptyList(),
    @Transient val config: ImageTabConfig = ImageTabConfig(),
    val displaySingleMedia: Boolean = false,
    val isSuperGrokBannerVisible: Boolean = false,
    val preferredMainMediaDisplayMode: MainMediaDisplayMode = MainMediaDisplayMode.VIDEO,
    @Transient val isMainMediaShareLoading: Boolean = false,
    @Transient val feedbackSheetState: FeedbackSheetState? = null,
    val ageVerificationState: AgeVerificationUiState = AgeVerificationUiState(),
    val videoGenContext: ImageWithPrompt? = null,
    val videoGenInputMode: GenerationMode? = null,
    val localGalleryState: PhotoPermissionState = PhotoPermissionState(),
    val editingPromptFeedGroupId: FeedGroupId? = null,
    @Transient val shouldShowImageUploadTooltip: Boolean = false,
    val imageEditState: ImageEditState? = null,
    // Named by the feed component (app.imagefeed.ImageFeedComponent): the remix shown in the lightbox, the banner
    // over the feed (the network's), the rate limit sheet.
    @Transient val remixSource: ImageWithPrompt? = null,
    @Transient val remixContext: RemixContext? = null,
    @Transient val activeBanner: FeedBanner? = null,
    @Transient val isRateLimitSheetVisible: Boolean = false,
) {
    /**
     * Derived values sit outside the primary constructor, so equals, hashCode and copy take no
     * part of them. This one is true only for the UNDER_AGE status.
     */
    val isUnderAge = ageVerificationState.verificationStatus == VerificationStatus.UNDER_AGE

    // Video generation takes precedence, then single-media editing, then the feed defaults.
    val mainMediaState = when {
        // Both the context and the mode must be set. With only one of them this branch is skipped
        // and the later checks decide.
        videoGenContext != null && videoGenInputMode != null -> {
            // Used as an expression with no else, so the compiler requires these two branches to
            // cover every GenerationMode.
            when (videoGenInputMode) {
                is PromptMode -> DismissEvent
                is Speech -> ClearChatEvent
            }
        }
        displaySingleMedia && config.isEditEnabled -> {
            // With no imageEditState the flag defaults to true. For example, single media with
            // editing enabled and imageEditState null gives AttachmentEvent(true).
            AttachmentEvent(imageEditState?.isEnabled ?: true)
        }
        // Single media with editing off also lands here and fails this check. That case, like a
        // feed with a prompt group being edited, falls to ElementSubmitEvent.
        !displaySingleMedia && editingPromptFeedGroupId == null -> RateLimitEvent
        else -> ElementSubmitEvent
    }
    /**
     * Null whenever displaySingleMedia is false, even if mainMedia still holds a value.
     */
    val displayedMainMedia = mainMedia.takeIf { displaySingleMedia }

    /**
     * Prints as State(...) and lists the fields up to imageEditState. remixSource, remixContext,
     * activeBanner and isRateLimitSheetVisible are not included in the text.
     */
    override fun toString(): String =
        "State(imageFeedState=$imageFeedState, mainMedia=$mainMedia, latestLikedImageUrls=$latestLikedImageUrls" +
            ", config=$config, displaySingleMedia=$displaySingleMedia" +
            ", isSuperGrokBannerVisible=$isSuperGrokBannerVisible" +
            ", preferredMainMediaDisplayMode=$preferredMainMediaDisplayMode" +
            ", isMainMediaShareLoading=$isMainMediaShareLoading, feedbackSheetState=$feedbackSheetState" +
            ", ageVerificationState=$ageVerificationState, videoGenContext=$videoGenContext" +
            ", videoGenInputMode=$videoGenInputMode, localGalleryState=$localGalleryState" +
            ", editingPromptFeedGroupId=$editingPromptFeedGroupId" +
            ", shouldShowImageUploadTooltip=$shouldShowImageUploadTooltip, imageEditState=$imageEditState)"
}
