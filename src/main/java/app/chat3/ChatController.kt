/*
 * Keeps one chat screen's message list, loading flags and follow-up suggestions in a single state
 * flow, and rebuilds that state from each chunk a response handler streams back. User actions such
 * as sending, retrying, regenerating, loading or resetting a conversation first change the state,
 * then start a job in the controller's scope. Results come back through the collector started at
 * construction. handleResult passes each success chunk to handleResponse, which picks follow-ups
 * and hands the chunk to applyResponse. That method chooses the image path (processResponse) or
 * the text path (processTextResponse), and both return a new list instead of changing the old one.
 * The fields streamState, images and imageGenerating carry progress between chunks of one turn,
 * and reset clears all three.
 */
package app.chat3

import app.analytics.Analytics
import app.chat.response.hidesQuickAnswer
import app.chat.tools.toolUsageEntry
import app.controller.CloseableController
import app.feedback.AnalyticsEvent
import app.feedback.AnalyticsTracker
import app.feedback.FeatureConfigRepository
import app.feedback.FeatureGate as FeatureFlag
import app.grok.conversation.GrokConversationRepoImpl
import app.logging.LogLevel
import app.logging.LoggerRegistry
import app.messages.AttachmentMessages
import app.messages.ExceptionMessages
import model.ConversationId
import app.model.MediaRef
import app.model.PlatformUri
import app.network.ApiError
import app.network.ApiResult
import app.network.ApiSuccess
import kotlinx.serialization.json.Json as JsonCodec
import app.settings.HapticSettings
import app.survey.toUiModel
import app.attachment.FileUploadRepository
import grok_api.AddResponseResponse
import grok_api.CreateConversationAndRespondResponseChunk
import grok_api.Response
import grok_api.ResponseStep
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentSetOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.net.URLDecoder
import java.util.UUID
import kotlin.coroutines.CoroutineContext

/**
 * Holds the UI state of one conversation at a time. The primary constructor takes its
 * collaborators ready-made, while the secondary one builds the store and response handler itself.
 * After close, the scope is cancelled, so the result collector stops and later launches in it
 * start already cancelled.
 */
class ChatController(
    internal val prefs: GrokConversationRepoImpl,
    private val attachmentCache: FileUploadRepository,
    internal val analytics: Analytics,
    private val eventTracker: AnalyticsTracker,
    private val exceptionMessageUtil: dagger.Lazy<ExceptionMessages>,
    private val attachmentMessageUtil: dagger.Lazy<AttachmentMessages>,
    private val store: GrokChatConversationStore,
    internal val clock: HapticSettings,
    internal val featureFlags: FeatureConfigRepository,
    private val responseHandler: ResponseHandler,
    coroutineContext: CoroutineContext,
    private val jsonCodec: JsonCodec,
) : CloseableController {

    /**
     * The latest send or reload job. A new send, a retry or reset cancels it, and
     * reloadConversation does nothing while it is active during streaming.
     */
    internal var job: Job? = null
    /**
     * Number of image placeholders to show. It starts at 1 and takes image_attachment_info's count
     * whenever a chunk carries one; otherwise it keeps the previous value.
     */
    private var imageCount: Int = 1
    /**
     * Width divided by height of the images being generated, taken from image_dimensions. For
     * example, 1024 by 768 gives about 1.333, and the default is 4/3.
     */
    private var aspectRatio: Float = 4f/3f
    /**
     * Becomes SWEEP_FROM_TOP for one query action type when the imagine flag is off. Nothing in
     * this class sets it back to FADE_IN.
     */
    private var animationStyle: AnimationStyle = AnimationStyle.FADE_IN
    /**
     * Images of the current turn, matched by image_id. The whole list is copied onto the last item
     * on each image chunk and emptied once the final model response arrives.
     */
    internal var images: ArrayList<ImageGenerationData> = ArrayList()
    /**
     * Steps, search results and tool metadata collected across the text chunks of one turn. It is
     * replaced with a fresh value at each send and at reset.
     */
    private var streamState = StreamState()
    internal val scope = CoroutineScope(coroutineContext)
    /**
     * Starts with an empty list and no conversation id. Every method here reads and writes this
     * one flow.
     */
    internal val _uiState = MutableStateFlow(ChatUiState(messages = persistentListOf()))
    /**
     * Buffered, and read through receiveAsFlow, so each event reaches only one collector.
     */
    private val _events = Channel<ChatEvent>(Channel.BUFFERED)
    val events: Flow<ChatEvent> = _events.receiveAsFlow()
    val uiState: StateFlow<ChatUiState> = _uiState.asStateFlow()
    /**
     * Once an image response has started, later chunks keep going to the image path even when they
     * carry no image markers, until a final model response or a reset or reload clears this flag.
     */
    internal var imageGenerating: Boolean = false

    init {
        // Only loggers whose minimum level is Debug or lower receive the message. The same filter
        // is used for every log line in this class.
        val debugLoggers = LoggerRegistry.loggers.values.filter { it.minLevel <= LogLevel.Debug }
        val initMessage = "GrokChatController init ${_uiState.value.conversationId}"
        for (logger in debugLoggers) {
            logger.debug(null, initMessage)
        }
        // Lives as long as the scope. collect handles one result at a time, in the order the
        // handler emits them.
        scope.launch {
            responseHandler.results.collect { handleResult(it) }
        }
    }

    /**
     * As the user graph's [ChatComponentFactory] builds it (under the name ChatViewModel2), on the
     * user's conversation repository: the turns go through a [ResponseHandler] of its own on the
     * repository's backend clients and sign-in's retry, kept in the repository's store of turns,
     * and the active conversation state; the chat's analytics
     * track its events. The composer's input is the screen's: the controller reads nothing of it.
     */
    constructor(
        conversations: GrokConversationRepoImpl,
        uploads: FileUploadRepository,
        inputController: app.input.InputController,
        tracker: AnalyticsTracker,
        exceptionMessageUtil: javax.inject.Provider<*>,
        attachmentMessageUtil: javax.inject.Provider<*>,
        chatAnalytics: ChatAnalytics,
        settings: HapticSettings,
        featureFlags: FeatureConfigRepository,
        activeConversationState: StateHolder,
        coroutineContext: CoroutineContext,
        json: JsonCodec,
    ) : this(
        conversations, uploads, chatAnalytics.tracker, tracker,
        @Suppress("UNCHECKED_CAST") dagger.internal.DoubleCheck.lazy(exceptionMessageUtil as javax.inject.Provider<ExceptionMessages>),
        @Suppress("UNCHECKED_CAST") dagger.internal.DoubleCheck.lazy(attachmentMessageUtil as javax.inject.Provider<AttachmentMessages>),
        GrokChatConversationStore.of(conversations), settings, featureFlags,
        ResponseHandler(
            conversations.grokGrpcService, uploads, GrokChatConversationStore.of(conversations), activeConversationState, tracker,
            conversations.authInitialisationUseCase,
        ),
        coroutineContext, json,
    ) {
        // A turn continues the conversation shown: none after a new chat (reset), the one opened from the history.
        responseHandler.shownConversation = { _uiState.value.conversationId }
    }

    /**
     * Cancelling the scope ends the result collector as well as any send or reload job.
     */
    override fun close() {
        scope.cancel()
    }

    /**
     * Errors mark the last item and end streaming. Success chunks store the conversation and
     * response ids first and then go through handleResponse.
     */
    private suspend fun handleResult(result: ApiResult) {
        when (result) {
            is ApiError -> {
                // The throwable's own message is preferred over the result's message, and the
                // value becomes empty when both are null.
                val errorMessage = result.throwable.message ?: result.message ?: ""
                // The text is URL-decoded for analytics. A malformed escape such as "100%" makes
                // the decoder throw, and the raw text is kept instead.
                val decodedErrorMessage = runCatching { URLDecoder.decode(errorMessage, "UTF-8") }.getOrDefault(errorMessage)
                eventTracker.log(
                    AnalyticsEvent.CHAT_MESSAGE_ERROR,
                    mapOf(
                        "error" to decodedErrorMessage,
                        "conversationID" to (_uiState.value.conversationId?.id ?: "")
                    )
                )
                // The error is put only on the last item. With an empty list the messages stay as
                // they are, but the streaming and loading flags are still cleared.
                val error = errorItemFor(result.throwable)
                val messages = _uiState.value.messages
                val last = messages.lastOrNull()
                val updated = if (last != null) {
                    (messages.dropLast(1) + last.copy(error = error)).toImmutableList()
                } else {
                    messages
                }
                _uiState.value = _uiState.value.copy(
                    messages = updated,
                    isStreaming = false,
                    isLoading = false
                )
            }

            is ApiSuccess -> {
                val data = result.data
                // The first chunk of a new conversation carries the conversation, so its id
                // becomes the shown conversation's id for the turns that follow.
                if (data is CreateConversationAndRespondResponseChunk) {
                    val conversation = data.conversation
                    if (conversation != null) {
                        _uiState.update { state ->
                            state.copy(conversationId = ConversationId(conversation.conversation_id))
                        }
                        val debugLoggers = LoggerRegistry.loggers.values.filter { it.minLevel <= LogLevel.Debug }
                        val conversationMessage = "Conversation ID: ${conversation.conversation_id}"
                        for (logger in debugLoggers) {
                            logger.debug(null, conversationMessage)
                        }
                    }
                    // The response id is stored before the nested response is handled, so
                    // errorItemFor can use it if a later result fails.
                    val responseId = data.response?.model_response?.response_id
                    if (responseId != null) {
                        _uiState.update { state -> state.copy(responseId = responseId) }
                        val debugLoggers = LoggerRegistry.loggers.values.filter { it.minLevel <= LogLevel.Debug }
                        val responseMessage = "Response ID: $responseId"
                        for (logger in debugLoggers) {
                            logger.debug(null, responseMessage)
                        }
                    }
                    val response = data.response
                    if (response != null) {
                        handleResponse(response)
                    }
                    // Returning here keeps this chunk out of the AddResponseResponse branch below.
                    return
                }
                // A chunk for an existing conversation: its response id is stored, and the chunk
                // itself goes through handleResponse.
                if (data is AddResponseResponse) {
                    val responseId = data.model_response?.response_id
                    if (responseId != null) {
                        _uiState.update { state -> state.copy(responseId = responseId) }
                        val debugLoggers = LoggerRegistry.loggers.values.filter { it.minLevel <= LogLevel.Debug }
                        val responseMessage = "Response ID: $responseId"
                        for (logger in debugLoggers) {
                            logger.debug(null, responseMessage)
                        }
                    }
                    handleResponse(data)
                }
            }
        }
    }

    /**
     * Builds the error shown on the last item. The response id falls back from the state's
     * responseId to the last agent message's id, and then to an empty string.
     */
    private suspend fun errorItemFor(throwable: Throwable): ErrorItem {
        val state = _uiState.value
        val responseId = state.responseId
            ?: state.messages.lastOrNull()?.agentMessage?.id
            ?: ""
        // The lazy holder creates the helper on the first get and returns the same instance on
        // each later get.
        val message = exceptionMessageUtil.get().getMessage(throwable)
        val title = exceptionMessageUtil.get().getTitle(throwable)
        val showIcon = exceptionMessageUtil.get().shouldShowIcon(throwable)
        // The first matching check wins. A throwable that is both a login error and retryable gets
        // LOGIN, and one matching none gets no action.
        val action = when {
            exceptionMessageUtil.get().isUpgradeRequired(throwable) -> CtaType.UPGRADE
            exceptionMessageUtil.get().isLoginError(throwable) -> CtaType.LOGIN
            exceptionMessageUtil.get().isRetryable(throwable) -> CtaType.RETRY
            else -> null
        }
        return ErrorItem(title, message, showIcon, responseId, action)
    }

    /**
     * Blank text with attachments becomes the attachment helper's default message. For example, "
     * " with one file is replaced, while blank text with no files is sent as it is.
     */
    private fun queryOrDefault(
        message: String, fileAttachments: Set<PlatformUri>
    ) = if (message.isBlank() && fileAttachments.isNotEmpty()) {
        attachmentMessageUtil.get().defaultMessage()
    } else {
        message
    }

    /**
     * Handles image turns. Streaming image chunks update the images list and the last item, and
     * the final model response marks every image final and attaches the response.
     */
    private fun processResponse(
        messages: ImmutableList<ChatUiItem>, response: AddResponseResponse
    ): ImmutableList<ChatUiItem> {
        val imageResp = response.streaming_image_generation_response
        if (imageResp != null) {
            // Progress is clamped to 0..100, so 150 counts as 100: the image is final with
            // coverage 1.0. A null progress counts as 0.
            val progressPct = (imageResp.progress ?: 0).coerceIn(0, 100)
            val coverage = progressPct / 100f
            val isFinal = progressPct == 100
            // Moderated only when the flag is explicitly true. A null value counts as not
            // moderated.
            val moderated = imageResp.moderated == true
            var imageUrl = ""
            // A URL is built only for a non-moderated chunk with a non-blank image path; otherwise
            // imageUrl stays empty.
            if (!moderated && !imageResp.image_url.isBlank()) {
                imageUrl = "https://assets.app.example/" + imageResp.image_url
            }

            val updated = images.toMutableList()
            val existingIndex = updated.indexOfFirst { it.id == imageResp.image_id }
            // The last item's id becomes the cache key of a new image's media. With no last item,
            // a new image id is not added at all.
            val existingPath = messages.lastOrNull()?.id

            if (existingIndex >= 0) {
                val existing = updated[existingIndex]
                // Once an image is final, later chunks for it are ignored. A moderated chunk keeps
                // the earlier coverage and URL but marks the image moderated.
                if (!existing.isFinal) {
                    updated[existingIndex] = if (moderated) {
                        existing.copy(
                            coverage = existing.coverage,
                            imageUrl = existing.imageUrl,
                            media = existing.media?.copy(uri = existing.imageUrl),
                            isFinal = isFinal,
                            isModerated = true,
                            renderStyle = animationStyle
                        )
                    } else {
                        existing.copy(
                            coverage = coverage,
                            imageUrl = imageUrl,
                            media = existing.media?.copy(uri = imageUrl),
                            isFinal = isFinal,
                            renderStyle = animationStyle
                        )
                    }
                }
            } else if (existingPath != null) {
                updated.add(
                    ImageGenerationData(
                        id = imageResp.image_id,
                        imageUrl = imageUrl,
                        coverage = coverage,
                        isFinal = isFinal,
                        isModerated = moderated,
                        renderStyle = animationStyle,
                        media = MediaRef(
                            uri = imageUrl,
                            cache = existingPath
                        )
                    )
                )
            }
            images = ArrayList(updated)

            // Moderation changes the bubble in the live state right away, apart from the list this
            // method returns.
            if (moderated) {
                _uiState.update { state ->
                    state.copy(
                        messages = mapLastMessage(state.messages) { info ->
                            info.modifyMessageBubble()
                        }
                    )
                }
            }

            // Every chunk hands the last item the whole images list, not just the image that
            // changed.
            return mapLastMessage(messages) {
                it.addImages(images)
            }
        }
        // A final model response ends the image turn: it logs the generated event and clears
        // imageGenerating even when no images were collected.
        val modelResponse = response.model_response
        if (modelResponse != null) {
            eventTracker.log(
                AnalyticsEvent.CHAT_IMAGE_GENERATED,
                mapOf("conversationId" to (uiState.value.conversationId?.id ?: ""))
            )
            imageGenerating = false
            // Images are marked final and attached, and then the field is emptied so the next turn
            // starts with none. The agent message is read from the list after attaching, so the
            // model response is applied to that version.
            if (images.isNotEmpty()) {
                images = ArrayList(
                    images.map {
                        it.copy(isFinal = true)
                    }
                )
                var item = mapLastMessage(messages) {
                    it.addImages(images)
                }
                images.clear()
                val agentMessage = item.lastOrNull()?.agentMessage
                if (agentMessage != null) {
                    item = mapLastMessage(item) {
                        it.withModelResponse(agentMessage, modelResponse)
                    }
                }
                return item
            }
        }
        // Reached when the chunk has neither image data nor a final response, or when no images
        // were collected.
        return messages
    }

    // Replaces the last item with its transformed copy; an empty list stays as it is
    internal fun mapLastMessage(
        current: ImmutableList<ChatUiItem>,
        transform: (ChatUiItem) -> ChatUiItem
    ): ImmutableList<ChatUiItem> {
        val last = current.lastOrNull() ?: return current
        return (current.dropLast(1) + transform(last)).toImmutableList()
    }

    /**
     * Search and step bookkeeping runs for every chunk. After that the first matching case decides
     * the result: user echo, step, UI layout, token, survey, then final model response.
     */
    private suspend fun processTextResponse(
        messages: ImmutableList<ChatUiItem>,
        response: AddResponseResponse
    ): ImmutableList<ChatUiItem> {
        val citedResults = response.cited_web_search_results?.results ?: emptyList()
        // Cited results are placed after the ordinary web results.
        val webResults = (response.web_search_results?.results ?: emptyList()) + citedResults
        val xResults = response.x_search_results?.results ?: emptyList()
        // A non-assistant step chunk adds a new ResponseStep holding at most one token and one
        // tag.
        if (response.message_step_id != null && response.message_tag != "assistant") {
            val token = response.token
            val tokens = if (token != null) listOf(token) else emptyList()
            val messageTag = response.message_tag
            val tags = if (messageTag != null) listOf(messageTag) else emptyList()
            val step = ResponseStep(tokens, tags, webResults, emptyList(), xResults)
            streamState = streamState.copy(steps = streamState.steps + step)
        } else if (streamState.steps.isNotEmpty() && (webResults.isNotEmpty() || xResults.isNotEmpty())) {
            // Search results that arrive later belong to the latest "decision" step
            val index = streamState.steps.indexOfLast { it.tags.contains("decision") }
            // indexOfLast gives -1 when no step is tagged "decision". getOrNull(-1) is then null,
            // and the steps stay as they are.
            val step = streamState.steps
                .getOrNull(index)
                ?.copy(web_search_results = webResults, x_search_results = xResults)
            if (step != null) {
                streamState = streamState.copy(steps = streamState.steps.mapIndexed { i, s -> if (i == index) step else s })
            }
        }
        // Tool usage metadata is appended only when this chunk yields an entry.
        val metadataEntry = toolUsageEntry(response, jsonCodec)
        val metadata = if (metadataEntry != null) streamState.metadata + metadataEntry else streamState.metadata
        // New results are put in front, so the latest chunk's results come first in the totals.
        streamState = streamState.copy(
            webSearchResults = webResults + streamState.webSearchResults,
            xSearchResults = xResults + streamState.xSearchResults,
            metadata = metadata
        )

        val userResponse = response.user_response
        if (userResponse != null) {
            val attachments = userResponse.file_attachments.map { fileAttachment ->
                var attachment = fileAttachment
                if (!attachment.startsWith("content://")) {
                    val resolvedUrls = attachmentCache.resolvedUrls
                    if (resolvedUrls[attachment] != null) {
                        attachment = resolvedUrls[attachment]!!
                    } else {
                        val fileMetadata = attachmentCache.fileMetadata
                        if (fileMetadata[attachment] != null) {
                            attachment = "https://assets.app.example/" + fileMetadata[attachment]!!.file_uri
                        }
                    }
                }
                attachment
            }
            val last = messages.lastOrNull()
            val lastUserMessage = last?.userMessage
            val lastAttachmentUris = lastUserMessage?.fileAttachments?.map { it.uri }
            // List equality, so the same URIs in a different order do not count as the same
            // attachments.
            val sameAttachments = lastAttachmentUris == attachments
            // The server echo of a message that is already shown updates that item
            val updatesLastItem = lastUserMessage?.id == userResponse.response_id ||
                (lastUserMessage?.message == userResponse.message &&
                    sameAttachments &&
                    last?.agentMessage?.modelResponse == null)
            // Reusing the last item's id makes the echo replace that item. A fresh UUID is used
            // when it is a new message, or when the list is empty.
            val id = if (!updatesLastItem) {
                UUID.randomUUID().toString()
            } else {
                messages.lastOrNull()?.id ?: UUID.randomUUID().toString()
            }
            val userMessage = UserMessage(
                userResponse.response_id,
                userResponse.parent_response_id,
                userResponse.message,
                attachments.map { MediaRef(uri = it, cache = id) }
            )
            // An echo with both a blank id and a blank message leaves the list unchanged.
            if (userResponse.response_id.isBlank() && userResponse.message.isBlank()) {
                return messages
            }
            if (updatesLastItem) {
                val lastItem = messages.lastOrNull() ?: return messages
                // Replacing the user message also clears that item's error and notice.
                return (messages.dropLast(1) + lastItem.copy(userMessage = userMessage, error = null, notice = null))
                    .toImmutableList()
            }
            return (messages + ChatUiItem(id, userMessage)).toImmutableList()
        }
        // Assistant-tagged step chunks also reach this point, because only the user echo returned
        // earlier.
        if (response.message_step_id != null) {
            val agentMessage = messages.lastOrNull()?.agentMessage
            return mapLastMessage(messages) { it.withStep(response, agentMessage) }
        }
        if (response.ui_layout != null) {
            val agentMessage = messages.lastOrNull()?.agentMessage
            return mapLastMessage(messages) { it.withUiLayout(agentMessage, response) }
        }
        val token = response.token
        if (token != null) {
            // Loading ends at the first non-blank token that is not thinking. Blank or thinking
            // tokens leave the spinner on.
            if (!token.isBlank() && !response.is_thinking) {
                _uiState.value = _uiState.value.copy(isLoading = false)
            }
            // A soft stop uses the server's response id, and any other token uses one fixed local
            // id.
            val messageId = if (response.is_soft_stop) response.response_id else "local_default_agent_message_id"
            val isThinking = response.is_thinking
            return mapLastMessage(messages) { it.appendToken(isThinking, token, messageId) }
        }
        // A survey is shown only when the flag is on. Otherwise the chunk falls through to the
        // model response check.
        if (response.survey != null && featureFlags.isEnabled(FeatureFlag.ANDROID_CHAT_SURVEY_ENABLED)) {
            val surveyUiModel = response.survey?.toUiModel()
            val last = messages.lastOrNull() ?: return messages
            return (messages.dropLast(1) + last.copy(agentMessage = last.agentMessage?.copy(survey = surveyUiModel)))
                .toImmutableList()
        }
        // The final model response ends loading, logs completion and is applied to the last item.
        val modelResponse = response.model_response
        if (modelResponse != null) {
            _uiState.update { it.copy(isLoading = false) }
            eventTracker.log(
                AnalyticsEvent.CHAT_MESSAGE_COMPLETE,
                mapOf("conversationId" to (uiState.value.conversationId?.id ?: ""))
            )
            return mapLastMessage(messages) { it.withFinalResponse(modelResponse) }
        }
        return messages
    }

    /**
     * Decides the path for one chunk and updates the image settings it carries before deciding.
     */
    private suspend fun applyResponse(
        messages: ImmutableList<ChatUiItem>,
        response: AddResponseResponse
    ): ImmutableList<ChatUiItem> {
        // An image response has one of the two image query action types, or an image attachment
        // count above zero.
        val isImageResponse = response.query_action?.type == "aurora" ||
            response.query_action?.type == "flux" ||
            (response.image_attachment_info?.image_attachment_count ?: 0) > 0
        val width = response.image_dimensions?.width
        val height = response.image_dimensions?.height
        if (width != null && height != null) {
            // Float division, so 1024 and 768 give 1.333 rather than 1.
            aspectRatio = width.toFloat() / height
        }
        if (response.query_action?.type == "aurora" &&
            !featureFlags.isEnabled(FeatureFlag.ANDROID_CHAT_IMAGINE_ENABLED)
        ) {
            animationStyle = AnimationStyle.SWEEP_FROM_TOP
        }
        imageCount = response.image_attachment_info?.image_attachment_count ?: imageCount
        if (isImageResponse) {
            imageGenerating = true
            _uiState.update { it.copy(isLoading = false) }
            // Chunks with streaming image data or a final response go to processResponse.
            // Otherwise placeholders are added once, unless the last agent message is already an
            // image response.
            return if (response.streaming_image_generation_response != null || response.model_response != null) {
                processResponse(messages, response)
            } else if (messages.lastOrNull()?.agentMessage?.responseType != ResponseType.IMAGE_RESPONSE) {
                mapLastMessage(messages) { it.withImagePlaceholders(imageCount, aspectRatio, animationStyle) }
            } else {
                messages
            }
        }
        // A chunk with no image markers still takes the image path while imageGenerating is set.
        if (!imageGenerating) {
            return processTextResponse(messages, response)
        }
        return processResponse(messages, response)
    }

    /**
     * Works out the new follow-up set, then applies the chunk to the messages and sets both
     * together.
     */
    private suspend fun handleResponse(response: AddResponseResponse) {
        var followUps: Set<FollowUp> = _uiState.value.followUpSuggestions
        val willThinkLong = response.ui_layout?.will_think_long
        val steerModelId = response.ui_layout?.steer_model_id
        // Quick-answer follow-ups already shown are dropped when the chunk hides the quick answer.
        if (hidesQuickAnswer(response)) {
            followUps = followUps.filter { it.type != FollowUpType.QUICK_ANSWER }.toSet()
        }
        val suggestions = response.follow_up_suggestions?.suggestions
            ?.map(::FollowUp)
            ?.toSet() ?: emptySet()

        // A true will_think_long offers a QUICK_ANSWER follow-up, and a false one offers
        // THINK_HARDER. Both use the steer model id, and both fields must be present.
        val steerFollowUps = if (steerModelId != null && willThinkLong != null) {
            // Show the next steer model based on will_think_long variable
            val followUpType = if (willThinkLong) FollowUpType.QUICK_ANSWER else FollowUpType.THINK_HARDER
            setOf(FollowUp(null, followUpType, steerModelId))
        } else {
            emptySet()
        }
        // Set union, so equal follow-ups appear once.
        val allFollowUps = followUps + steerFollowUps + suggestions
        // If another update changes the state between the read and compareAndSet, the messages are
        // rebuilt from the newer state. applyResponse runs again on each attempt, and so do its
        // field writes.
        while (true) {
            val current = _uiState.value
            val messages = applyResponse(current.messages, response)
            if (_uiState.compareAndSet(current, current.copy(messages = messages, followUpSuggestions = allFollowUps))) {
                return
            }
        }
    }

    /**
     * Every item whose id equals the given item's id is transformed. With no match, the list stays
     * the same.
     */
    fun updateMessage(item: ChatUiItem, transform: ChatUiItem.() -> ChatUiItem) {
        _uiState.update { state ->
            val key = item.id
            val updated = state.messages.map { message ->
                if (message.id == key) message.transform() else message
            }
            state.copy(messages = updated.toImmutableList())
        }
    }

    /**
     * Clears the list and follow-ups and turns on loading before the fetch, so the screen shows an
     * empty, loading conversation until the reload finishes.
     */
    fun loadConversation(conversationId: ConversationId) {
        val infoLoggers = LoggerRegistry.loggers.values.filter { it.minLevel <= LogLevel.Info }
        val loadMessage = "Load conversation: $conversationId"
        for (logger in infoLoggers) {
            logger.info(null, loadMessage, null)
        }

        _uiState.update { state ->
            state.copy(
                messages = persistentListOf(),
                conversationId = conversationId,
                followUpSuggestions = persistentSetOf(),
                isLoading = true
            )
        }
        reloadConversation(conversationId)
    }

    /**
     * Does nothing while a job is active during streaming. Otherwise it starts a new job and
     * stores it over the old one without cancelling it.
     */
    fun reloadConversation(conversationId: ConversationId) {
        val currentJob = job
        if (currentJob != null && currentJob.isActive && uiState.value.isStreaming) {
            return
        }
        val infoLoggers = LoggerRegistry.loggers.values.filter { it.minLevel <= LogLevel.Info }
        val reloadMessage = "Reload conversation: ${conversationId.id}"
        for (logger in infoLoggers) {
            logger.info(null, reloadMessage, null)
        }

        job = scope.launch {
            imageGenerating = false
            // A failed fetch gives an empty list through getOrNull and orEmpty, and loading is
            // still cleared.
            val result = prefs.getConversation(conversationId, true)
            val items = result.getOrNull()?.toMessages().orEmpty()
            _uiState.update { state ->
                state.copy(
                    isLoading = false,
                    messages = items.toImmutableList()
                )
            }
        }
    }

    /**
     * Cuts the list back to the turn being retried and sends again with that turn as the parent.
     */
    fun retryFrom(
        previousResponseId: String,
        retryIntent: String?,
        ignoreContextId: Boolean,
        compressUris: Boolean
    ) {
        job?.cancel()
        val current = _uiState.value.messages
        val anchorIndex = current.indexOfFirst { it.userMessage.id == previousResponseId }
        // Keeps everything up to and including the anchor; nothing when it is not found
        var trimmed = current.dropLast(current.size - (anchorIndex + 1)).toImmutableList()
        val last = trimmed.lastOrNull()
        if (last != null) {
            // The anchor turn keeps its user message, but its reply, error and notice are cleared
            // for the new answer.
            trimmed = (trimmed.dropLast(1) + last.copy(agentMessage = null, error = null, notice = null))
                .toImmutableList()
        }
        _uiState.update { state ->
            state.copy(
                messages = trimmed,
                isStreaming = true,
                isLoading = true
            )
        }
        // An empty query with no attachments stays empty through queryOrDefault, so only the
        // parent id and retry options identify the turn.
        sendMessage("", emptySet(), previousResponseId, retryIntent, ignoreContextId, compressUris)
    }

    /**
     * Needs at least one message, since last() throws on an empty list.
     */
    fun regenerate() {
        val last = _uiState.value.messages.last()
        val user = last.userMessage
        eventTracker.log(AnalyticsEvent.CHAT_REGENERATE_FAILED_MESSAGE_PRESSED)
        when {
            // A server id means the retry goes through retryFrom. A blank or local placeholder id
            // means the message is resent, after re-uploading its attachments when it has any.
            !user.id.isBlank() && user.id != "local_default_user_message_id" -> {
                retryFrom(user.id, null, false, false)
            }

            user.fileAttachments.isEmpty() -> {
                resendMessage(user)
            }

            else -> {
                // The re-upload runs in its own coroutine and is not awaited before the resend
                // starts.
                scope.launch {
                    attachmentCache.retryUploads(user.fileAttachments)
                }
                resendMessage(user)
            }
        }
    }

    /**
     * The reply to the user's turn [responseId] asked again (the chat router's regenerate and its
     * steering follow-ups): by [modelId] from this turn on when one is given; a quick answer or a
     * harder think goes with the turn as its retry intent (the follow-up type's name).
     */
    fun regenerate(responseId: String, modelId: String?, quickAnswer: Boolean, thinkHarder: Boolean) {
        if (modelId != null) responseHandler.modelName = modelId
        val intent = when {
            // The intent is the lowercased type name. quickAnswer wins when both flags are true.
            quickAnswer -> FollowUpType.QUICK_ANSWER.name.lowercase()
            thinkHarder -> FollowUpType.THINK_HARDER.name.lowercase()
            else -> null
        }
        retryFrom(responseId, intent, false, false)
    }

    /**
     * Drops the last item and sends its text and attachments again, with the state's current
     * responseId as the parent.
     */
    private fun resendMessage(message: UserMessage) {
        val current = _uiState.value
        _uiState.value = current.copy(
            messages = _uiState.value.messages.dropLast(1).toImmutableList()
        )
        sendMessage(
            message.message,
            message.fileAttachments.toSet(),
            _uiState.value.responseId
        )
    }

    /**
     * Clears the visible state first, then cancels the running job and clears the per-turn fields,
     * so a new chat starts with no stream, image or generation state.
     */
    fun reset() {
        _uiState.update {
            it.copy(
                messages = persistentListOf(),
                conversationId = null,
                responseId = null,
                isStreaming = false,
                followUpSuggestions = persistentSetOf(),
                isLoading = false
            )
        }
        job?.cancel()
        streamState = StreamState()
        images.clear()
        imageGenerating = false
    }

    fun sendMessage(
        query: String,
        fileAttachments: Set<MediaRef> = emptySet(),
        parentResponseId: String? = null,
        retryIntent: String? = null,
        ignoreContextId: Boolean = false,
        compressUris: Boolean = false
    ) {
        // The event is logged before anything else changes, so retries, whose query is empty, are
        // logged too.
        eventTracker.log(
            AnalyticsEvent.CHAT_MESSAGE_SENT,
            mapOf(
                "text" to query,
                "conversationId" to (uiState.value.conversationId?.id ?: "")
            )
        )
        streamState = StreamState()  // Reset stream state
        // A previous turn still streaming is cancelled before the new one starts.
        job?.cancel()
        _uiState.update {
            it.copy(isStreaming = true, followUpSuggestions = persistentSetOf(), isLoading = true)
        }
        // Only local content:// attachments are uploaded along with the message
        val filteredAttachments = fileAttachments.mapNotNull { attachment ->
            attachment.platformUri
                ?: attachment.uri.takeIf { it.startsWith("content://") }?.let { PlatformUri(it) }
        }.toSet()
        val message = queryOrDefault(query, filteredAttachments)
        val response = Response(message = message, file_attachments = filteredAttachments.map { it.uriString })
        // The user's message is wrapped like a server chunk, so it goes through the same echo
        // path. The server's later echo of the same text and attachments then updates this item
        // instead of adding another.
        val requestWrapper = AddResponseResponse(response)
        job = scope.launch {
            // The local echo is applied before the request starts, so the message is shown while
            // the reply streams in.
            handleResponse(requestWrapper)
            responseHandler.processChatRequest(
                uploadFiles = filteredAttachments,
                query = query,
                retryIntent = retryIntent,
                parentResponseId = parentResponseId,
                ignoreContextId = ignoreContextId,
                compressUris = compressUris
            )
        }
    }

    // Part chat: what the chat screen's component (app.chat2.ChatComponent) asks of the controller.

    /** The conversation calls the share asks for (the user's conversation repository). */
    internal val conversationRepo get() = prefs

    /** What the chat asks the platform to do (ChatAction), for the screen's effect collector. */
    val uiEvents = Channel<ChatAction>(Channel.BUFFERED)

    /** The prompt handed to the chat from outside (a shortcut or a share) for the composer to take up. */
    val pendingPrompt = MutableStateFlow<Any?>(null)

    /**
     * Replaces any prompt still waiting. Null clears it.
     */
    fun prefill(prompt: Any?) {
        pendingPrompt.value = prompt
    }

    /**
     * Shows [conversationId]: none starts a new chat; the conversation already shown is reloaded
     * when it is reopened (not [isInitial]), any other is loaded afresh.
     */
    fun openConversation(conversationId: ConversationId?, isInitial: Boolean) {
        // Null starts a new chat. Reopening the conversation already shown reloads it in place,
        // and an initial open or a different id clears the list and loads it.
        when {
            conversationId == null -> reset()
            !isInitial && conversationId == uiState.value.conversationId -> reloadConversation(conversationId)
            else -> loadConversation(conversationId)
        }
    }

    /** A deep link's query sent as a new message. */
    fun sendQuery(query: Any, shortIdToModelIdMap: Map<String, String>) {
        // Sent as a new turn with no attachments and no parent id.
        sendMessage(query.toString())
    }

    /** Puts [item] in place of the item at [index]; an index outside the list changes nothing. */
    fun selectItem(index: Int, item: ChatUiItem) {
        // The index is checked against the current list, so a stale index leaves the state
        // unchanged.
        _uiState.update { state ->
            if (index !in state.messages.indices) state
            else state.copy(messages = state.messages.toMutableList().also { it[index] = item }.toImmutableList())
        }
    }
}
