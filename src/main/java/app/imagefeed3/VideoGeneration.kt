/*
 * Starts videos on the chat service and turns their updates into states. ConversationRepository2
 * builds one create-and-respond request and streams each chunk's response, turning failures into
 * exceptions. toVideoGenerationState folds one streamed update into an OptionalResult, carrying
 * the earlier value while loading. ImageGenerator exposes the pager's liked posts and sends likes
 * and unlikes through the network data source.
 */
package app.imagefeed3

import app.feedback.AnalyticsTracker
import app.feed.paging.MediaPostPager
import app.grok.imageedit.GenerationMode
import app.grok.imageedit.Speech
import app.grok.imageedit.VideoGenerationState
import app.grok.session.ServiceRegistry
import app.result.ImageFailure
import app.result.ImageSuccess
import results.OptionalResult
import app.ui.support.createGrokFlow
import com.squareup.wire.GrpcStreamingCall
import grok_api.AddResponseResponse
import grok_api.ChatClient
import grok_api.CreateConversationAndRespondRequest
import grok_api.CreateConversationAndRespondResponseChunk
import grok_api.StreamingVideoGenerationResponse
import grok_api.ToolOverrides
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

/** The backend refused to make a video of the image. */
class VideoModeratedException : Exception("Video generation moderated")

/**
 * Starts a video of an image on the chat service: a temporary conversation whose message is the
 * image, the prompt and the mode (`<image> <prompt> --mode=<mode>`), with the video tool on; a speech
 * mode's text goes in the request's model config. Each chunk's response comes out; a failed call is thrown.
 */
class ConversationRepository2(
    private val scope: CoroutineScope,
    private val grpcService: ServiceRegistry,
    private val analytics: AnalyticsTracker,
    private val authState: app.auth2.PurchaseRepository,
) {
    fun generateVideo(imageUrl: String, posterUrl: String, urlType: GenerationMode?, sourceId: String?, prompt: String): Flow<AddResponseResponse> {
        // With no mode given, "normal" is used.
        val mode = urlType?.modeName ?: "normal"
        // For image "u", prompt "cat" and mode "normal" the message is "u cat --mode=normal"; with
        // a blank prompt it is "u --mode=normal".
        val message = if (prompt.isBlank()) "$imageUrl --mode=$mode" else "$imageUrl $prompt --mode=$mode"
        // Speech text is used only for a Speech mode with input that is not blank; in any other
        // case the metadata below is null.
        val speechText = (urlType as? Speech)?.userInput?.takeUnless { it.isBlank() }
        // The text is nested as modelConfigOverride → modelMap → videoGenModelConfig → speechText.
        val metadata = speechText?.let { mapOf("modelConfigOverride" to mapOf("modelMap" to mapOf("videoGenModelConfig" to mapOf("speechText" to it)))) }
        // A null sourceId gives an empty list, not a list holding null.
        val request = CreateConversationAndRespondRequest(
            "", true, "grok-3", message, listOfNotNull(sourceId),
            toolOverrides = ToolOverrides(video_gen = true), responseMetadata = metadata,
        )
        // An unchecked cast to the call type createGrokFlow takes.
        @Suppress("UNCHECKED_CAST")
        val call = CreateConversationFunction(2, null) as suspend (ChatClient) -> GrpcStreamingCall<*, *>
        return createGrokFlow(grpcService.chatClient(), authState, scope, analytics, "send_video_generation_request", request, call)
            .mapNotNull { result ->
                if (result is ImageFailure) throw result.cause
                ((result as ImageSuccess<*>).value as CreateConversationAndRespondResponseChunk).response
            }
    }
}

/**
 * The state of a video after one streamed update: refused when moderated, loading until its URL
 * comes (the earlier result still shown), then the finished video of [imageUrl].
 */
fun StreamingVideoGenerationResponse.toVideoGenerationState(
    imageUrl: String,
    previous: OptionalResult<VideoGenerationState>?,
): OptionalResult<VideoGenerationState> = when {
    // Checked first, so a moderated update ends in an error even if it carries a URL.
    moderated == true -> OptionalResult.Error(VideoModeratedException())
    // No URL yet: still loading, and the earlier value stays shown (null when there is none).
    video_url.isEmpty() -> OptionalResult.Loading(previous?.value())
    else -> OptionalResult.Result(VideoGenerationState(video_id, video_url, audio_urls, null, imageUrl, model_name.ifEmpty { null }, mode.ifEmpty { null }))
}

/**
 * The liked posts as the feed's media classes use them: a reload of the list clears the video states;
 * a like creates the image's post when it has none, an unlike needs the post.
 */
class ImageGenerator(private val pager: MediaPostPager, val scope: CoroutineScope, private val sources: MediaDataSources) {
    /**
     * The pager's own state, not mapped.
     */
    val stateFlow get() = pager.state

    /** The liked posts loaded so far, newest first. */
    val posts: kotlinx.coroutines.flow.Flow<List<app.grok.imageedit.GrokMediaPost>> =
        pager.state.map { state -> state.items().map { it.item as app.grok.imageedit.GrokMediaPost } }

    /**
     * Reloads the pager from its first page.
     */
    suspend fun loadPosts() = pager.refresh()

    /**
     * Passes the image URL and the optional post id to the network data source.
     */
    suspend fun like(imageUrl: String, prompt: String, postId: String?) = likes().likeMediaPost(imageUrl, postId)

    suspend fun unlike(postId: String) = likes().unlikeMediaPost(postId)

    /**
     * The cast throws ClassCastException if the network data source is of another type.
     */
    private fun likes() = sources.networkDataSource.get() as GrokMediaLikeNetworkDataSource
}
