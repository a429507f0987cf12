/*
 * Adapts raw items from an upstream flow for a downstream collector, and the mode fixed at
 * construction decides the branch. The casts assume the item type each mode expects and throw
 * ClassCastException on anything else. In mode 0 the conversation ID wraps every successful
 * update. The other modes use that ID to build a GeneratedImage lookup key.
 */
package app.imageedit

import app.image.GeneratedImage
import app.media.AspectRatio
import app.result.DomainErrorItem
import app.result.ImageFailure
import app.result.ImageSuccess
import grok_api.AddResponseResponse
import kotlinx.coroutines.flow.FlowCollector
import model.ConversationId

/**
 * Collector shared by several flows: in [mode] 0 it turns add-response results into [ImageEditResponse]s,
 * otherwise [conversationId] is used as the key looked up in each emitted map.
 */
internal class ImageEditResultMapper(
    val delegate: FlowCollector<Any?>,
    val conversationId: String,
    val mode: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            // Failures are forwarded as they are. Only successes are decoded from
            // AddResponseResponse.
            0 -> delegate.emit(
                when (val result = value as DomainErrorItem<*>) {
                    is ImageFailure -> result
                    is ImageSuccess ->
                        ImageSuccess((result.value as AddResponseResponse).run {
                            val imageAttachmentInfo = image_attachment_info
                            val imageDimensions = image_dimensions
                            val streamingResponse = streaming_image_generation_response
                            ImageEditResponse(
                                conversationId = ConversationId(conversationId),
                                response = when {
                                    // Branch order sets priority: dimensions win over attachment
                                    // info, which wins over streaming progress, and a response
                                    // with none of them becomes a bare ResponseIdUpdate. Width is
                                    // converted to Float before dividing, so 1024 by 768 gives
                                    // about 1.333. A zero height gives Infinity, or NaN for 0/0,
                                    // rather than throwing.
                                    imageDimensions != null -> ImageEditUpdate.DimensionsInfo(
                                        aspectRatio = AspectRatio(imageDimensions.width.toFloat() / imageDimensions.height),
                                        responseId = response_id,
                                    )
                                    imageAttachmentInfo != null -> ImageEditUpdate.AttachmentInfo(
                                        attachmentCount = imageAttachmentInfo.image_attachment_count,
                                        responseId = response_id,
                                    )
                                    streamingResponse != null ->
                                        streamingResponse.run {
                                            ImageEditUpdate.ProgressUpdate(
                                                progress = progress,
                                                imageId = image_id,
                                                thumbnailUrl = image_url,
                                                responseId = response_id,
                                            )
                                        }
                                    else -> ImageEditUpdate.ResponseIdUpdate(responseId = response_id)
                                },
                            )
                        })
                }
            )
            // Mode 1 forwards whatever the map holds under a GeneratedImage key built from
            // conversationId, and this includes null when nothing is stored there.
            1 -> delegate.emit((value as Map<*, *>)[GeneratedImage(conversationId)])
            else -> {
                // Any other mode emits a new GeneratedImage built from the stored entry's id. It
                // emits nothing when the entry or its id is null.
                val stored = (value as Map<*, *>)[GeneratedImage(conversationId)] as GeneratedImage?
                val id = stored?.id
                val copy = if (id != null) GeneratedImage(id) else null
                if (copy != null) {
                    delegate.emit(copy)
                }
            }
        }
    }
}
