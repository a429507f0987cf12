package app.grok.imageedit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.x.grok.image.api.model.VideoGenerationContract.State")
data class VideoGenerationState(
    val videoId: String,
    val videoUrl: String,
    val audioUrls: List<String>,
    val videoPrompt: String?,
    val imageUrl: String,
    val modelName: String?,
    val mode: String?,
) {
    /**
     * The URL of the selected audio, by default the first of [audioUrls]. It is not part of equality.
     */
    val selectedAudioUrl: String? = audioUrls.firstOrNull()

    /**
     * Lists only constructor properties, so selectedAudioUrl is left out here as in equality.
     * Prints as State rather than the class name.
     */
    override fun toString(): String =
        "State(videoId=$videoId, videoUrl=$videoUrl, audioUrls=$audioUrls, videoPrompt=$videoPrompt, " +
            "imageUrl=$imageUrl, modelName=$modelName, mode=$mode)"
}
