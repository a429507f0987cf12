/*
 * Describes one streamed image edit update tagged with its response, with factories that accept
 * the response id as a raw string.
 */
package app.imageedit

import app.grok.imageedit.ResponseId
import app.media.AspectRatio

/** One update of an image edit's streamed reply, for the response it belongs to. */
interface ImageEditUpdate {
    val responseId: ResponseId

    /** The updates as the reply's mapper builds them, from the response's id as sent. */
    companion object {
        /**
         * Each factory wraps the string id in ResponseId and builds the class of the same name;
         * callers pass plain strings.
         */
        fun DimensionsInfo(aspectRatio: AspectRatio, responseId: String) =
            app.imageedit.DimensionsInfo(aspectRatio, ResponseId(responseId))

        fun AttachmentInfo(attachmentCount: Int, responseId: String) =
            app.imageedit.AttachmentInfo(attachmentCount, ResponseId(responseId))

        /**
         * The constructor takes imageId before progress, the reverse of this factory's parameter
         * order.
         */
        fun ProgressUpdate(progress: Int?, imageId: String, thumbnailUrl: String, responseId: String) =
            app.imageedit.ProgressUpdate(imageId, progress, thumbnailUrl, ResponseId(responseId))

        fun ResponseIdUpdate(responseId: String) = app.imageedit.ResponseIdUpdate(ResponseId(responseId))
    }
}
