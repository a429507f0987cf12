/*
 * Where a feed image's video stands, as a sealed set of three cases. Each case has an explicit
 * serial name, so the encoded type tags stay fixed even if Kotlin package or class names change.
 */
package videogen

import app.grok.imageedit.VideoErrorType
import app.grok.imageedit.VideoGenerationState
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Where the video made from a feed image stands: being made, made, or failed. */
@Serializable
@SerialName("ai.x.grok.image.api.model.VideoGenerationResult")
sealed interface VideoGenerationResult {
    /**
     * The progress is null when it is not known; converting a loading result to this state passes
     * null.
     */
    @Serializable
    @SerialName("ai.x.grok.image.api.model.VideoGenerationResult.InProgress")
    data class InProgress(val progress: Float?) : VideoGenerationResult

    @Serializable
    @SerialName("ai.x.grok.image.api.model.VideoGenerationResult.Completed")
    data class Completed(val video: VideoGenerationState) : VideoGenerationResult

    /**
     * The error type comes from VideoErrorType; a generic loading error maps to OTHER.
     */
    @Serializable
    @SerialName("ai.x.grok.image.api.model.VideoGenerationResult.Failed")
    data class Failed(val error: VideoErrorType) : VideoGenerationResult
}
