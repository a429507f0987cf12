/*
 * Halts a response, either by stopping in-flight responses for the conversation id or by
 * cancelling the job when there is no id. Any pending images are then unflagged, attached to the
 * last message and cleared, and image generation is marked finished.
 */
package app.chat3

import app.result.ImageFailure
import kotlinx.coroutines.flow.update
import logging.LogException
import logging.LogLevel
import logging.LoggerRegistry

suspend fun stopStreaming(controller: ChatController) {
    val convId = controller.uiState.value.conversationId
    if (convId == null) {
        controller.job?.cancel()
    } else {
        when (val result = controller.prefs.stopInflightResponses(convId)) {
            is ImageFailure -> {
                // On failure the local job is also cancelled, and only loggers at Error level or
                // lower receive the error.
                controller.job?.cancel()
                val loggers = LoggerRegistry.loggers.values.filter { it.level() <= LogLevel.Error }
                val prefix = LoggerRegistry.format("GrokChatController", "Failed to stop in-flight responses")
                loggers.forEach { logger ->
                    logger.error("GrokChatController", LogException(prefix, result.cause), "Failed to stop in-flight responses")
                }
            }
            else -> {
                val loggers = LoggerRegistry.loggers.values.filter { it.level() <= LogLevel.Debug }
                val msg = "Stopped in-flight responses for conversation: ${convId.value}"
                loggers.forEach { logger ->
                    logger.log(null, msg)
                }
            }
        }
    }
    if (controller.images.isNotEmpty()) {
        // Copies each image with isModerated set to false before it is attached.
        val updatedImages = ArrayList(controller.images.map { it.copy(isModerated = false) })
        controller.images = updatedImages
        val newImageRefs = controller.images
        controller._uiState.update { conversation ->
            conversation.copy(
                messages = controller.mapLastMessage(conversation.messages) { msg ->
                    msg.addImages(newImageRefs)
                }
            )
        }
        // The update call runs its lambda synchronously, so the images are attached before this
        // clear.
        controller.images.clear()
    }
    // This is reset on every path, even when no images were pending.
    controller.imageGenerating = false
}
