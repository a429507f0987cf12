/*
 * Sends a chat turn and streams the reply into the controller's state. The initial response is
 * first passed to processChunk, in its add-response form when a non-blank conversation id and
 * existing messages are present, otherwise wrapped as a create-conversation chunk. Attachment
 * upload states are then read from attachmentCache. If every attachment has a file id, a
 * repository stream is opened, prefixed with an event for the initial response, and collected by
 * ChatStreamCollector; on completion it clears isResponding and stamps response times. Otherwise
 * the first upload error is attached to the last message and loading, streaming and attachments
 * are reset.
 */
package app.chat3

import app.result.ImageSuccess
import grok_api.AddResponseResponse
import grok_api.CreateConversationAndRespondResponseChunk
import java.time.Instant
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.update

suspend fun ChatController.responseHandlerCoroutine(scope: CoroutineScope, response: AddResponseResponse, attachments: Set<String>, query: String, modelName: String, customTitle: String?, enableSearch: Boolean, enableThink: Boolean) {
    // The conversation id is read once and reused below, while the messages are read again later.
    val conversationId = uiState.value.conversationId

    if (conversationId != null && conversationId.isNotBlank() && uiState.value.messages.isNotEmpty()) {
        processChunk(ImageSuccess(response))
    } else {
        processChunk(ImageSuccess(CreateConversationAndRespondResponseChunk(response)))
    }

    val uploadStates = attachmentCache.get(attachments)
    // mapNotNull skips attachments that have no metadata yet. For example, 3 attachments with 2
    // uploaded gives 2 ids, so the size check fails and the error branch runs. With no
    // attachments, 0 equals 0 and streaming proceeds.
    val fileIds = uploadStates.mapNotNull { it.fileMetadata?.file_metadata_id }

    if (fileIds.size == attachments.size) {
        // The messages are checked again, as processing the first chunk may have changed them
        val responseFlow = if (conversationId != null && conversationId.isNotBlank() && uiState.value.messages.isNotEmpty()) {
            // The title is the custom title, then the state's title, then an empty string.
            val title = customTitle ?: uiState.value.title ?: ""

            val message = queryOrDefault(query, attachments)
            conversationRepo.addResponse(
                conversationId = conversationId,
                title = title,
                message = message,
                imageAttachments = fileIds,
                modelName = modelName,
                personalityPrompt = uiState.value.personalityPrompt,
                enableSearch = enableSearch,
                enableThink = enableThink
            ).let { flow { emit(EmitAddResponse(response)); emitAll(flow = it) } }
        } else {
            val message = queryOrDefault(query, attachments)

            conversationRepo.createConversationAndRespond(message = message, imageAttachments = fileIds, modelName = modelName, personalityPrompt = uiState.value.personalityPrompt)
                .let { flow { emit(EmitConversationChunk(response)); emitAll(flow = it) } }
        }

        responseFlow.onCompletion {
            isResponding = false

            // On failure the throwable is only printed, and the timestamps are left unchanged.
            it?.printStackTrace() ?: let {
                // Instant.MIN marks that no reply has finished yet, so only the first successful
                // completion sets firstResponseTime.
                firstResponseTime.takeIf { it.value == Instant.MIN }?.value = Instant.now()

                lastResponseTime.value = Instant.now()

                isResponding = false
            }
        }
            .collect(ChatStreamCollector(scope, this))
    } else {
        // Only the first upload error found is used; if no state has an error, handleError
        // receives null.
        val error = uploadStates.firstOrNull { it.uploadError != null }?.uploadError
            .let { handleError(it) }

        val messages = uiState.value.messages
        val lastItem = messages.lastOrNull()

        // The error goes on the last message; an empty list is left as it is.
        val updatedMessages = if (lastItem != null) {
            (messages.dropLast(1) + lastItem.copy(errorContent = error)).toImmutableList()
        } else messages

        uiState.update { it.copy(messages = updatedMessages, isLoading = false, attachments = persistentListOf(), isStreaming = false) }
    }
}
