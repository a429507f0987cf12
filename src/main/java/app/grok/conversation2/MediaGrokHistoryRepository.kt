/*
 * Serves image-generation history through the chat client. Each method gets the client from the
 * ServiceRegistry and runs one remote call inside executeGrpcCall, passing it the purchase
 * repository, the analytics tracker and an operation name. Listing turns the raw generations into
 * HistoryImage entries with formatted dates and returns them as a single page with no cursor.
 * Title updates and soft deletes return the wrapper's result unchanged, and pinning throws instead
 * of returning a result.
 */
package app.grok.conversation2

import conversation.ImageConversation
import datetime.CollectionsHelper
import history.HistoryImage
import app.feedback.AnalyticsTracker
import app.grok.session.ServiceRegistry
import app.auth2.PurchaseRepository
import app.ui.library.DateFormatter
import app.ui.support.executeGrpcCall
import logging.LogLevel
import logging.LoggerRegistry
import result.FailureResult
import result.ImageFailure
import result.ImageSuccess

class MediaGrokHistoryRepository(
    private val clientProvider: ServiceRegistry,
    private val analytics: AnalyticsTracker,
    private val authUseCase: PurchaseRepository,
    private val dateFormatter: DateFormatter,
) : GrokHistoryRepository {
    /**
     * This throws NotImplementedError instead of returning a FailureResult, so a caller that only
     * checks the result gets an exception here.
     */
    override suspend fun setPinned(item: ImageConversation, pin: Boolean): FailureResult<*> {
        throw kotlin.NotImplementedError("Unsupported operation")
    }

    /**
     * This sends only the id and custom_title through UpdateConversationTitleCall, so the pinned
     * flag is not part of the request. The value returned is exactly what executeGrpcCall produces
     * under the name "update_conversation".
     */
    override suspend fun updateConversationTitle(conversation: ImageConversation, title: String): FailureResult<*> {
        val response = clientProvider.chatClient().executeGrpcCall(
            authUseCase = authUseCase,
            analytics = analytics,
            name = "update_conversation",
        ) {
            UpdateConversationTitleCall(
                conversation = conversation,
                title = title,
            )
        }
        return response
    }

    /**
     * The cursor parameter is not read. The request takes no paging input and the result's cursor
     * is always null, so callers receive one page of at most 50 items.
     */
    override suspend fun listImageConversations(cursor: String?): FailureResult<*> {
        val response = clientProvider.chatClient().executeGrpcCall(
            authUseCase = authUseCase,
            analytics = analytics,
            name = "list_image_conversations",
        ) {
            ListImageGenerationsCall()
        }
        // A failure is returned as it is, and only a success is reshaped into a
        // LoadHistoryResponse.
        when (response) {
            is ImageFailure -> {
                return response
            }

            is ImageSuccess -> {
                // The cap is applied before blanks are removed. For example, 60 generations where
                // 3 of the first 50 have blank URLs give 47 items, even if later generations had
                // images. Each item's url prefixes the stored path with the asset host, reasoning
                // is false, and date stays null when create_time is missing.
                val data = response.value
                // Only loggers whose level is Debug or lower receive the raw generation count,
                // which is taken before any trimming or filtering.
                for (observation in LoggerRegistry.loggers.values.filter { it.level() <= LogLevel.Debug }) {
                    observation.log(
                        message = "MediaGrpcGrokHistoryRepo: ${data.generations.size}",
                    )
                }
                // Limits the generations to 50 and skips those without an image URL.
                val items = data.generations.take(50)
                    .filterNot { it.image_url.isBlank() }
                    .map { generation ->
                        HistoryImage(
                            conversation = ImageConversation(
                                responseId = generation.response_id,
                                conversationId = generation.conversation_id,
                                imageUrl = generation.image_url,
                            ),
                            url = "https://assets.example/${generation.image_url}",
                            reasoning = false,
                            date = generation.create_time?.let { CollectionsHelper.toInstantValue(it) }
                                ?.let { dateFormatter.format(it) },
                        )
                    }
                // Keeps one image per conversation.
                val deduped = LinkedHashSet<ImageConversation>()
                // LinkedHashSet.add returns false for a conversation it has already seen, so the
                // first image for each conversation is kept and list order is preserved. For
                // example, items for A, B, A yield A, B. The equals method of ImageConversation
                // decides what counts as a repeat.
                val uniqueItems =
                    items.filter { image ->
                        deduped.add(image.conversation)
                    }
                // The filtered list is copied into a new ArrayList because LoadHistoryResponse
                // takes that type.
                return ImageSuccess(
                    LoadHistoryResponse(
                        cursor = null,
                        items = ArrayList(uniqueItems),
                    ),
                )
            }
        }
    }

    /**
     * This goes through softDeleteConversationCall, which sends only the conversation id, and it
     * returns the wrapper's result unchanged.
     */
    override suspend fun softDeleteConversation(conversation: ImageConversation): FailureResult<*> {
        val response = clientProvider.chatClient().executeGrpcCall(
            authUseCase = authUseCase,
            analytics = analytics,
            name = "soft_delete_conversation",
        ) {
            softDeleteConversationCall(conversation)
        }
        return response
    }
}
