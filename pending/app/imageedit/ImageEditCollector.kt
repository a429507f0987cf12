/*
 * Starts an image-edit request through the view model's service and passes each emitted item to a
 * GenerateImagesCollector, which gets the shared aspect-ratio reference, the title, the message
 * and the prompt.
 */
package app.imageedit

import app.settings.state.GenerateImagesCollector
import kotlin.jvm.internal.Ref

internal class ImageEditCollector(
    val viewModel: ImageEditViewModel,
    val prompt: String,
    val message: String,
    val existingLkgResponseId: ImageEditConversationContext?,
    val existingImageAspectRatio: Ref.ObjectRef<Float?>,
    val titleText: String,
) {
    suspend operator fun invoke() {
        viewModel.imageEditService.run {
            // The second parameter of createConversation is named model, so message goes there. A
            // non-null existingLkgResponseId continues that conversation instead of creating a new
            // one.
            createConversation(
                prompt,
                message,
                existingLkgResponseId
            )
        }.collect(
            GenerateImagesCollector(
                existingImageAspectRatio,
                viewModel,
                titleText,
                message,
                prompt,
                1,
            )
        )
    }
}
