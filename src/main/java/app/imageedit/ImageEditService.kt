/*
 * Sends image-edit prompts to the chat backend over gRPC. createConversation either continues a
 * known conversation context or first creates a conversation. It then hands off to
 * sendImageEditRequest, which builds an AddResponseRequest with image generation and streaming
 * enabled. The replies are wrapped in an ImageEditResultFlow tagged with the conversation ID.
 */
package app.imageedit

import app.auth2.PurchaseRepository
import app.feedback.AnalyticsTracker
import app.imageedit.ImageEditResultFlow as DelegatingFlow
import app.grok.session.ServiceRegistry
import app.result.ImageFailure
import app.result.ImageSuccess
import app.ui.support.createGrokFlow
import app.ui.support.executeGrpcCall
import grok_api.AddResponseRequest
import grok_api.Conversation
import grok_api.ToolOverrides
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

internal class ImageEditService(
    val scope: CoroutineScope,
    val grpcService: ServiceRegistry,
    val analytics: AnalyticsTracker,
    val authState: PurchaseRepository,
) {

    /**
     * prompt is sent as the image attachment ID and model as the message text. If creating the
     * conversation fails, the ImageFailure is returned as a one-item flow instead of being thrown.
     */
    suspend fun createConversation(
        prompt: String,
        model: String,
        existingLkgResponseId: ImageEditConversationContext?,
    ): Flow<Any?> = existingLkgResponseId?.let { sendImageEditRequest(context = it, imageAttachmentId = prompt, message = model) }
        ?: when (
            val result = executeGrpcCall(
                grpcService.chatClient(),
                authState,
                analytics,
                "create_conversation",
                CreateConversationCall()
            )
        ) {
            is ImageFailure -> flowOf(result)
            is ImageSuccess -> (result.value as Conversation).conversation_id.let { id ->
                sendImageEditRequest(
                    context = ImageEditConversationContext.fromConversationId(id),
                    imageAttachmentId = prompt,
                    message = model,
                )
            }
        }

    fun sendImageEditRequest(
        context: ImageEditConversationContext,
        imageAttachmentId: String,
        message: String,
    ): DelegatingFlow {
        // The same conversation ID addresses the request and tags the returned flow.
        val conversationId = context.getConversationId().value
        val parentResponseId = context.parentResponseId
        // The image is attached only when there is no earlier response to continue from.
        val attachments = if (parentResponseId == null) listOf(imageAttachmentId) else emptyList()
        // These three maps nest into response metadata shaped as modelConfigOverride to modelMap
        // to imageEditModel, with the value "imagine".
        val modelMap = mapOf("imageEditModel" to "imagine")
        val modelConfigOverride = mapOf("modelMap" to modelMap)
        val metadata = mapOf("modelConfigOverride" to modelConfigOverride)
        val client = grpcService.chatClient()
        // A missing parent response is sent as an empty string, so the field is always set. The
        // image is attached only in that case.
        val request = AddResponseRequest(
            conversation_id = conversationId,
            message = message,
            model_name = "grok-3",
            parent_response_id = parentResponseId ?: "",
            enable_image_generation = true,
            file_attachments = attachments,
            enable_image_streaming = true,
            tool_overrides = ToolOverrides(image_gen = true),
            response_metadata = metadata,
        )
        val flow = createGrokFlow(
            client,
            authState,
            scope,
            analytics,
            "send_image_edit_request",
            request,
            FeedbackSheetState(),
        )
        return DelegatingFlow(flow, conversationId, 7)
    }
}
