/*
 * Uploads a turn's attachments, sends the turn over one of two streaming gRPC calls and pushes
 * every streamed chunk into an unbounded channel that one collector reads as results.
 * processChatRequest picks the call: a known conversation id continues it, no id (or
 * ignoreContextId) creates one. The inner Collector wraps each chunk as an ImageSuccess or
 * forwards an ImageFailure, and records the user and model responses in the store under the
 * conversation id. For a new conversation, the Collector learns the id from the first chunk that
 * names it and writes it to the shared active-conversation state.
 */
package app.chat3

import app.attachment.FileUploadRepository
import app.auth2.PurchaseRepository
import app.feedback.AnalyticsTracker
import app.grok.session.GrokGrpcCall
import app.grok.session.ServiceRegistry
import app.model.PlatformUri
import app.network.ApiResult
import app.result.ImageFailure
import app.result.ImageSuccess
import com.squareup.wire.GrpcStreamingCall
import com.squareup.wire.Message
import grok_api.AddResponseRequest
import grok_api.AddResponseResponse
import grok_api.CreateConversationAndRespondRequest
import grok_api.CreateConversationAndRespondResponseChunk
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.receiveAsFlow
import kotlin.coroutines.cancellation.CancellationException
import model.ConversationId

/**
 * Sends the user's turns to the backend and hands on what streams back, chunk by chunk, as
 * [results]: each chunk a success, a failed call (or an attachment that couldn't be uploaded) a
 * failure. A turn goes to the conversation shown ([shownConversation]) with Chat/AddResponse, or,
 * with none, starts one with Chat/CreateConversationAndRespond, which then becomes the active one
 * ([StateHolder.primary], the app-wide active conversation state). Every turn is kept in the
 * conversation store.
 */
class ResponseHandler(
    private val services: ServiceRegistry,
    private val uploads: FileUploadRepository,
    private val store: GrokChatConversationStore,
    private val activeConversation: StateHolder,
    private val analytics: AnalyticsTracker,
    private val authInitialisation: PurchaseRepository,
) {
    /**
     * Unlimited capacity means send never suspends for a slow reader, so chunks queue until read.
     * receiveAsFlow hands each element to one collector only, so a second collector would split
     * the chunks with the first.
     */
    private val channel = Channel<ApiResult>(Channel.UNLIMITED)

    /** The chunks of every turn, in order, for one collector. */
    val results: Flow<ApiResult> = channel.receiveAsFlow()

    /** The conversation a turn continues, none for a new chat: the one the controller shows (it sets this), else the active one. */
    var shownConversation: () -> ConversationId? = { activeConversation.primary.value as? ConversationId }

    /** The model that answers. */
    var modelName: String = "grok-3"

    /**
     * Uploads [uploadFiles], then sends [query]. Without [ignoreContextId] the turn continues the
     * active conversation after [parentResponseId] (the backend's latest turn when null);
     * [retryIntent] goes along in the turn's metadata. [compressUris] asks for smaller images.
     */
    suspend fun processChatRequest(
        uploadFiles: Set<PlatformUri>,
        query: String,
        retryIntent: String?,
        parentResponseId: String?,
        ignoreContextId: Boolean,
        compressUris: Boolean,
    ) {
        // Uploads run one after another in the set's iteration order, and the ids keep that order.
        // An empty set makes no upload and sends an empty attachment list.
        val fileIds = try {
            uploadFiles.map { uploads.upload(it, compressUris).file_metadata_id }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any other upload error ends the turn with a single ImageFailure, and nothing is sent
            // to the backend, even when earlier files in the set did upload.
            channel.send(ImageFailure(e))
            return
        }
        // A null retryIntent gives null metadata rather than an empty map.
        val metadata = retryIntent?.let { mapOf("retry_intent" to it) }
        // ignoreContextId overrides the shown conversation: with it set, the id is null and the
        // create branch runs.
        val conversationId = shownConversation()?.takeUnless { ignoreContextId }
        val client = services.chatClient()
        // The call wrapper receives this scope, so the function returns only after any work it
        // launches here has finished.
        coroutineScope {
            if (conversationId != null) {
                // A null parentResponseId goes out as an empty string.
                val request = AddResponseRequest(
                    conversation_id = conversationId.value,
                    message = query,
                    model_name = modelName,
                    parent_response_id = parentResponseId.orEmpty(),
                    enable_image_generation = true,
                    file_attachments = fileIds,
                    enable_image_streaming = true,
                    response_metadata = metadata,
                )
                // The collector starts with the known id, so responses from the first chunk on are
                // recorded.
                GrokGrpcCall(client, analytics, "add_response", authInitialisation, { it.AddResponse().asMessageCall() }, this, request)
                    .collectInto(Collector(conversationId))
            } else {
                val request = CreateConversationAndRespondRequest(
                    modelName = modelName,
                    message = query,
                    fileAttachments = fileIds,
                    enableImageGeneration = true,
                    enableImageStreaming = true,
                    responseMetadata = metadata,
                )
                // The collector starts with no id, so responses arriving before the chunk that
                // names the conversation are not recorded.
                GrokGrpcCall(client, analytics, "create_conversation_and_respond", authInitialisation,
                    { it.CreateConversationAndRespond().asMessageCall() }, this, request)
                    .collectInto(Collector(null))
            }
        }
    }

    /** Hands each chunk on and keeps the turns it completes; a new conversation becomes the active one. */
    private inner class Collector(private var conversationId: ConversationId?) : FlowCollector<Any?> {
        /**
         * Values of any other type are dropped without being forwarded.
         */
        override suspend fun emit(value: Any?) {
            when (value) {
                is ImageFailure -> channel.send(value)
                is CreateConversationAndRespondResponseChunk -> {
                    // The first chunk carrying a conversation sets the id used for recording and
                    // makes it the active one; a later chunk with a conversation replaces both.
                    value.conversation?.let {
                        val id = ConversationId(it.conversation_id)
                        conversationId = id
                        activeConversation.primary.value = id
                    }
                    // Only the nested response is recorded, but the whole chunk is forwarded.
                    value.response?.let(::keep)
                    channel.send(ImageSuccess(value))
                }
                is AddResponseResponse -> {
                    keep(value)
                    channel.send(ImageSuccess(value))
                }
            }
        }

        private fun keep(chunk: AddResponseResponse) {
            // With no id known yet, nothing is recorded.
            val id = conversationId ?: return
            // The user response is recorded before the model response, and each only when present.
            chunk.user_response?.let { store.record(id, it) }
            chunk.model_response?.let { store.record(id, it) }
        }
    }
}

/**
 * The unchecked cast lets both call factories be passed where a call on Message requests is
 * expected; generics are erased, so nothing is checked at runtime.
 */
@Suppress("UNCHECKED_CAST")
private fun GrpcStreamingCall<*, *>.asMessageCall() = this as GrpcStreamingCall<Message<*, *>, *>
