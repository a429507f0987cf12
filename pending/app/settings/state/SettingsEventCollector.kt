/*
 * Routes each value of a flow either to settings feedback or to image-edit bookkeeping, depending
 * on variant. With variant 0, each SettingsEvent either shows a toast or sets one of four Boolean
 * states to true. With any other variant, each ApiResult is treated as a streamed image-edit
 * chunk: the first chunk is logged once, the conversation and response ids are recorded for the
 * asset, the update goes to the controller, and failures are logged. The five constructor values
 * are cast according to the variant, so callers must pass types that match the variant they
 * choose.
 */
package app.settings.state

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.feedback.AnalyticsEvent
import app.analytics.tracking.logEvent
import app.images.AssetId
import app.images.edit.DefaultImageEditController
import app.images.edit.ImageEditAttachment
import app.images.edit.ImageEditChunk
import app.images.edit.ImageEditContext
import app.images.edit.ImageEditDimensions
import app.images.edit.ImageEditProgress
import app.imageedit.ImageEditResponse
import app.images.edit.ImageEditStateUpdate
import app.logging.LogException
import app.logging.LogLevel
import app.logging.LoggerRegistry
import app.network.result.ApiResult
import app.network.result.ApiSuccess
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

// Variant 0 handles settings events, any other variant handles image edit results
public final class SettingsEventCollector(
    private val contextOrFirstChunkFlag: Any,
    private val moreTextStateOrController: Any,
    private val confirmationStateOrImageUrl: Any,
    private val internetErrorStateOrEditPrompt: Any,
    private val authErrorStateOrAssetId: Any,
    private val variant: Int,
) : FlowCollector<Any?> {
    /**
     * The casts are unchecked, so a value or field of the wrong type for the variant fails with
     * ClassCastException at the point of the cast.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (this.variant) {
            0 -> {
                // Events here only ever set a state to true; nothing in this collector resets any
                // of them.
                when (value as SettingsEvent) {
                    is UserDeleteFailed -> Toast.makeText(this.contextOrFirstChunkFlag as Context, 2131820657, 0).show()
                    is RefreshState -> (this.moreTextStateOrController as MutableState<Boolean>).value = true
                    is ConversationsDeleted -> (this.confirmationStateOrImageUrl as MutableState<Boolean>).value = true
                    is ClearState -> (this.internetErrorStateOrEditPrompt as MutableState<Boolean>).value = true
                    is UserDeleted -> (this.authErrorStateOrAssetId as MutableState<Boolean>).value = true
                }
            }
            else -> {
                val result = value as ApiResult
                val success = result is ApiSuccess
                val controller = this.moreTextStateOrController as DefaultImageEditController
                val logger = controller.analytics
                val originalImageUrl = this.confirmationStateOrImageUrl as String
                val editPrompt = this.internetErrorStateOrEditPrompt as String
                val originalImageId = this.authErrorStateOrAssetId as String
                if (success) {
                    val response = (result as ApiSuccess).value as ImageEditChunk
                    // The flag is a Ref, so it keeps its value across emits; once it is set, later
                    // chunks skip the first-chunk event.
                    val firstChunkLogged = this.contextOrFirstChunkFlag as Ref.BooleanRef
                    if (!firstChunkLogged.element) {
                        logEvent(
                            logger,
                            AnalyticsEvent.IMAGE_EDIT_RESPONSE_FIRST_CHUNK,
                            "original_image_url" to originalImageUrl,
                            "edit_prompt" to editPrompt,
                        )
                        firstChunkLogged.element = true
                    }
                    // The asset's conversation and response ids are stored for every successful
                    // chunk, before the update is applied.
                    val modelResponse = response.update
                    val responseId = modelResponse.responseId
                    val context = controller.contextStore
                    val conversationId = response.conversationId
                    context.contexts.put(
                        AssetId(originalImageId),
                        ImageEditContext(conversationId, responseId),
                    )
                    // Each chunk kind gets its own tag before it goes to applyUpdate for the
                    // original image: 0 for attachment, 1 for dimensions, 2 for progress and 3 for
                    // response.
                    when (modelResponse) {
                        is ImageEditAttachment ->
                            controller.applyUpdate(
                                ImageEditStateUpdate(modelResponse, 0),
                                originalImageId,
                            )
                        is ImageEditDimensions ->
                            controller.applyUpdate(
                                ImageEditStateUpdate(modelResponse, 1),
                                originalImageId,
                            )
                        is ImageEditProgress -> {
                            controller.applyUpdate(
                                ImageEditStateUpdate(modelResponse, 2),
                                originalImageId,
                            )
                            val progress = modelResponse.progress
                            // The rendered event is logged only at exactly 100; for example,
                            // progress 99 or null still applies the update but logs nothing.
                            if (progress != null && progress == 100) {
                                logEvent(
                                    logger,
                                    AnalyticsEvent.IMAGE_EDIT_RENDERED,
                                    "image_id" to modelResponse.imageId,
                                    "original_image_url" to originalImageUrl,
                                    "image_url" to modelResponse.imageUrl,
                                    "edit_prompt" to editPrompt,
                                )
                            }
                        }
                        is ImageEditResponse ->
                            controller.applyUpdate(
                                ImageEditStateUpdate(modelResponse, 3),
                                originalImageId,
                            )
                    }
                }
                // This runs after the success branch. Whenever the result carries a throwable,
                // that throwable is sent to the loggers and a failure analytics event is recorded.
                val throwable = result.exceptionOrNull()
                if (throwable != null) {
                    val message = "Image edit failed for $originalImageId, edit prompt: $editPrompt"
                    val safeMsg = LoggerRegistry.log("DefaultImageEditController", message)

                    // The message returned by LoggerRegistry.log becomes the LogException text,
                    // which wraps the original throwable.
                    val exception = LogException(safeMsg, throwable)

                    // Only registered loggers whose level is at or below Error receive the
                    // exception. The loop variable shadows the analytics logger, and the failure
                    // event after the loop still uses the analytics logger.
                    for (logger in
                        LoggerRegistry.loggers.values.filter { it.level() <= LogLevel.Error }) {
                        logger.log("DefaultImageEditController", exception, message)
                    }
                    logEvent(
                        logger,
                        AnalyticsEvent.IMAGE_EDIT_FAILURE,
                        "original_image_url" to originalImageUrl,
                        "edit_prompt" to editPrompt,
                    )
                }
            }
        }
    }
}
