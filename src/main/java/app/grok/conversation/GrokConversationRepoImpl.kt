/*
 * Sends chat requests and the gRPC calls around them: adding a response, creating a conversation
 * with its first response, fetching a title, sharing and stopping in-flight responses. Each method
 * first gets a chat client from the service registry. It then passes the client, with the purchase
 * repository and analytics tracker, to createGrokFlow for streamed replies or to executeGrpcCall
 * for single results. Model name and mode come from the selected model, and image tool overrides
 * come from buildImageOptions. Conversation ids recorded in the event log are forwarded to the
 * conversation history by a collector started at construction.
 */
package app.grok.conversation

import analytics.AnalyticsEventLog
import app.auth2.PurchaseRepository
import chat.ChatItem
import client.ChatClientProvider
import app.feedback.AnalyticsTracker
import app.feedback.FeatureConfigRepository
import app.chat3.isEnabled
import feedback.FeatureFlag
import grok.ModelSettingsProvider
import grok.ModelSettingsProviderImpl
import grok_api.AddResponseRequest
import grok_api.CreateConversationAndRespondRequest
import grok_api.GetConversationRequest
import grok_api.ShareConversationRequest
import grok_api.ShareConversationResponse
import grok_api.StopConversationInflightResponsesRequest
import history.ConversationHistory
import model.ConversationId
import imaging.ImageEditOptions
import imaging.ImageOptionsBuilder
import imaging.ImageOptionsDefaults
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import logging.LogLevel
import logging.LoggerRegistry
import results.FailureResult
import results.ImageFailure
import results.ImageSuccess
import app.grok.session.ServiceRegistry
import app.ui.support.createGrokFlow
import app.ui.support.executeGrpcCall
import util.onSuccess

/**
 * The injected settings provider must be a ModelSettingsProviderImpl, because several methods cast
 * it and the cast throws ClassCastException for any other implementation.
 */
class GrokConversationRepoImpl(
    val coroutineScope: CoroutineScope,
    val grokGrpcService: ServiceRegistry,
    val grokModelRepo: ModelSettingsProvider,
    val grokAnalytics: AnalyticsTracker,
    val shareConversationRepo: ShareLinkRepository,
    val featureConfigRepository: FeatureConfigRepository,
    val authInitialisationUseCase: PurchaseRepository,
    val historyEvents: ConversationHistory,
    val chatItem: ChatItem,
    val chatClientProvider: ChatClientProvider,
) {

    val analyticsEventLog: AnalyticsEventLog = AnalyticsEventLog(15)

    /**
     * The collector is launched in the constructor and runs as long as coroutineScope does,
     * passing each id that addResponse records to historyEvents.onConversationUpdated. Every new
     * instance therefore adds another collector.
     */
    init {
        coroutineScope.launch {
            analyticsEventLog.collect { historyEvents.onConversationUpdated(it) }
        }
    }

    suspend fun addResponse(
        conversationId: String,
        parentResponseId: String,
        message: String,
        parts: ArrayList<String>,
        model: String?,
        customInstructions: String?,
        primaryImageOption: Boolean,
        secondaryImageOption: Boolean,
    ): Flow<*> {
        // The id is recorded before the request is built, so it is recorded even if building or
        // sending the request fails afterwards.
        analyticsEventLog.record(ConversationId(conversationId))
        val chatClient = grokGrpcService.chatClient()
        // A null model falls back to getModelName, and null instructions become an empty string.
        // When model is null, the selected model is read twice: once here and once for the mode
        // below.
        val modelName = model ?: getModelName()
        val instructions = customInstructions ?: ""
        // The request always enables image generation and streaming, so the two flags only shape
        // the tool overrides.
        val imageOptions = buildImageOptions(primaryImageOption, secondaryImageOption)
        val selectedModel = (grokModelRepo as ModelSettingsProviderImpl).syncSelectedModel()
        return createGrokFlow(
            chatClient,
            authInitialisationUseCase,
            coroutineScope,
            grokAnalytics,
            "add_response",
            AddResponseRequest(
                conversationId,
                message,
                modelName,
                parentResponseId,
                enable_image_generation = true,
                file_attachments = parts,
                enable_image_streaming = true,
                custom_instructions = instructions,
                tool_overrides = imageOptions,
                model_mode = selectedModel.mode,
            ),
            AddResponseMapper(),
        )
    }

    suspend fun createConversationAndRespond(
        message: String,
        parts: ArrayList<String>,
        model: String?,
        customInstructions: String?,
    ): Flow<*> {
        val chatClient = grokGrpcService.chatClient()
        val modelName = model ?: getModelName()
        val instructions = customInstructions ?: ""
        // The selected mode is read before the image options are resolved.
        val mode = (grokModelRepo as ModelSettingsProviderImpl).syncSelectedModel().mode
        // A new conversation never asks for either image option, so only the feature flag decides
        // whether ImageEditOptions are attached.
        val imageOptions = buildImageOptions(false, false)
        return createGrokFlow(
            chatClient,
            authInitialisationUseCase,
            coroutineScope,
            grokAnalytics,
            "create_conversation_and_respond",
            CreateConversationAndRespondRequest(
                modelName = modelName,
                message = message,
                fileAttachments = parts,
                enableImageGeneration = true,
                enableImageStreaming = true,
                customInstructions = instructions,
                toolOverrides = imageOptions,
                modelMode = mode,
            ),
            CreateConversationMapper(),
        )
    }

    // Image editing options are only attached when the imagine feature flag is on.
    suspend fun buildImageOptions(primaryImageOption: Boolean, secondaryImageOption: Boolean) =
        ImageOptionsBuilder(
            if (featureConfigRepository.isEnabled(FeatureFlag.ANDROID_CHAT_IMAGINE_ENABLED)) {
                // With the flag on, the edit options start from ImageOptionsDefaults. With it off,
                // the builder receives null.
                ImageEditOptions(ImageOptionsDefaults())
            } else {
                null
            },
            secondaryImageOption,
            primaryImageOption,
        ).build()

    /**
     * Reduces a conversation fetch to its title. A failed call is returned unchanged. A successful
     * call with a null title becomes an ImageFailure holding an IllegalStateException, so callers
     * handle one result type either way.
     */
    suspend fun getConversation(conversationId: String): FailureResult<String> {
        val chatClient = grokGrpcService.chatClient()
        val result = executeGrpcCall(chatClient, authInitialisationUseCase, grokAnalytics, "get_conversation") {
            it.GetConversation().execute(GetConversationRequest(conversationId))
        }
        return when (result) {
            is ImageFailure -> result
            is ImageSuccess -> {
                val conversation = result.value
                val title = conversation.title
                if (title != null) {
                    ImageSuccess(title)
                } else {
                    ImageFailure(IllegalStateException("mapper on $conversation did not return a value"))
                }
            }
        }
    }

    fun getModelName(): String {
        // When the selected model has no normal identifier, "grok-3" is used.
        val modelName = (grokModelRepo as ModelSettingsProviderImpl).syncSelectedModel().normalModelIdentifier ?: "grok-3"
        // Only loggers whose level is at or below Debug get the message. It is written once per
        // such logger, and not at all when none are registered at that level.
        val debugLoggers = LoggerRegistry.loggers.values.filter { it.level() <= LogLevel.Debug }
        val message = "GrokConversationRepoImpl.getModelName: " + modelName
        for (logger in debugLoggers) {
            logger.debug(null, message)
        }
        return modelName
    }

    /**
     * The server is asked only when no stored link exists. The response id serves as the owner
     * part of the stored key.
     */
    suspend fun shareConversation(conversationId: String, responseId: String): FailureResult<ShareConversationResponse> {
        // A link stored earlier for this response is reused instead of asking the server again.
        val cachedLink = shareConversationRepo.getShareLink(conversationId, responseId)
        if (cachedLink != null) {
            return ImageSuccess(ShareConversationResponse(cachedLink))
        }
        val chatClient = grokGrpcService.chatClient()
        // trackConversationShared runs only after a successful server call, so a reused stored
        // link is returned without being tracked.
        return executeGrpcCall(chatClient, authInitialisationUseCase, grokAnalytics, "share_conversation") {
            it.ShareConversation().execute(ShareConversationRequest(conversationId, responseId))
        }.onSuccess { grokAnalytics.trackConversationShared(conversationId, responseId) }
    }

    /**
     * On success, the history is told that the conversation's responses stopped. A failed call
     * leaves the history untouched and is returned as is.
     */
    suspend fun stopInflightResponses(conversationId: String) =
        executeGrpcCall(
            grokGrpcService.chatClient(),
            authInitialisationUseCase,
            grokAnalytics,
            "stop_conversation_inflight_responses",
        ) {
            it.StopConversationInflightResponses().execute(StopConversationInflightResponsesRequest(conversationId))
        }.onSuccess { historyEvents.onResponsesStopped(conversationId) }
}
