/*
 * State for the liked posts screen: the liked media result, the tab config and an optional
 * feedback sheet.
 */
package app.imagefeed2

import app.grok.imageedit.FeedbackSheetState
import app.grok.imageedit.ImageTabConfig
import result.VideoGenerationResult

data class LikedPostsState(
    val likedMediaPostsResult: VideoGenerationResult,
    val config: ImageTabConfig,
    val feedbackSheetState: FeedbackSheetState?
) {
    /**
     * Written by hand so the text starts with State rather than the class name.
     */
    override fun toString(): String =
        "State(likedMediaPostsResult=$likedMediaPostsResult, config=$config, feedbackSheetState=$feedbackSheetState)"
}
