/*
 * Applies a new progress to an image feed item by copying it; every other field of the item keeps
 * its value.
 */
package app.tasks

import app.grok.imageedit.ImageFeedItem
import app.imagefeed.model.JsonResponse

/** An image job's item at a new [progress] (0 to 1) of [response]. */
class ImageFeedTask(val progress: Float, val response: JsonResponse) : (ImageFeedItem) -> ImageFeedItem {
    override fun invoke(item: ImageFeedItem) = item.copy(progress = progress)
}
