/*
 * Applies a ProgressUpdate to an edit result's image list, or tests one image event against it,
 * depending on the integer kind. The kind 0 path uses a second mapper of kind 1 as its search
 * predicate. When no image has a matching id, it falls back to the first slot without an image. It
 * rebuilds just that position as Completed or InProgress and returns a copy of the result around
 * the new list. A null input or a missing slot is reported to the registered loggers whose minimum
 * level admits errors.
 */
package app.imageedit

import app.generation.Completed
import app.generation.InProgress
import app.generation.VideoGenerationResult
import app.grok.imageedit.ConcreteEditedImage
import app.grok.imageedit.EditResult
import app.grok.imageedit.ElementSubmitEvent
import app.grok.ui2.ConversationComposables
import app.logging.LogException
import app.logging.LogLevel
import app.logging.LoggerRegistry
import app.urls.Resolver
import app.util.collections.CollectionsHelper
import app.util.collections2.CollectionUtils

/**
 * Kind 0 maps an [EditResult] to one carrying [progressUpdate]: the image whose id equals
 * [ProgressUpdate.imageId] (or a fallback one) gets the new state; without such an image the
 * result is returned as is. Other kinds tell whether an [ElementSubmitEvent]'s image has that id.
 */
class ProgressUpdateMapper(private val progressUpdate: ProgressUpdate, private val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(input: Any?): Any? {
        val update = progressUpdate
        // Any kind other than 0 takes the predicate branch, so the input must then be a non-null
        // ElementSubmitEvent or the cast fails.
        return when (kind) {
            0 -> mapEditResult(input as EditResult?, update)
            else -> {
                val element = input as ElementSubmitEvent
                // An image of another type makes this cast throw. A null image compares unequal to
                // any id, so the predicate returns false.
                val current = element.result.image as ConcreteEditedImage?
                current?.id == update.imageId
            }
        }
    }

    private fun mapEditResult(editResult: EditResult?, update: ProgressUpdate): EditResult? {
        var mapped: EditResult? = null
        // A null result is only logged; mapped stays null, so the method returns null rather than
        // throwing.
        if (editResult == null) {
            val tagged = LoggerRegistry.format("ImageEditStateUpdater",
                "ImageEditState.withProgressUpdate: editResult should not be null")
            val exception = LogException(tagged, null)
            val loggers = LoggerRegistry.loggers.values.filter { it.minLevel <= LogLevel.Error }
            for (logger in loggers) {
                logger.log("ImageEditStateUpdater", exception,
                    "ImageEditState.withProgressUpdate: editResult should not be null")
            }
        }
        if (editResult != null) {
            // A kind-1 mapper over the same update serves as the id-matching predicate for the
            // search below.
            val matcher = ProgressUpdateMapper(update, 1)
            val images = editResult.images
            var index: Int? = ConversationComposables.indexOfFirstMatch(images, matcher)
            if (index == null) {
                // In the fallback, the first slot whose result has no image yet takes the update.
                // For example, images [id a, empty, empty] with update id b land at position 1.
                index = ConversationComposables.indexOfFirstMatch(images) { it.result.image == null }
                if (index == null) {
                    val message = "ImageEditState.withProgressUpdate: no matched image index. ProgressUpdate: " + update
                    val tagged = LoggerRegistry.format("ImageEditStateUpdater", message)
                    val exception = LogException(tagged, null)
                    val loggers = LoggerRegistry.loggers.values.filter { it.minLevel <= LogLevel.Error }
                    for (logger in loggers) {
                        logger.log("ImageEditStateUpdater", exception, message)
                    }
                    // With neither an id match nor an empty slot, the update is dropped and the
                    // original result is returned unchanged.
                    return editResult
                }
            }
            val matchedIndex = index
            val size = CollectionUtils.collectionSizeOrDefault(images, 10)
            val list = ArrayList<ElementSubmitEvent>(size)
            val iterator = images.iterator()
            var position = 0
            while (iterator.hasNext()) {
                var element = iterator.next()
                val next = position + 1
                // Guards against the Int position wrapping negative on very long iterables.
                if (position < 0) {
                    CollectionsHelper.throwIndexOverflow()
                }
                // Every other position is added unchanged; only the matched one is rebuilt.
                if (position == matchedIndex) {
                    val result = element.result
                    val progress = update.progress
                    // Only a progress of exactly 100 counts as finished. Null or any other value,
                    // including one above 100, stays in progress.
                    val finished = if (progress == null || progress != 100) 0 else 1
                    val current = result.image as ConcreteEditedImage?
                    val description: String? = current?.description
                    val imageUrl = update.imageUrl
                    val imageId = update.imageId
                    val newResult: VideoGenerationResult
                    if (finished != 0) {
                        // Both branches take the id and resolved URL from the update, so a
                        // fallback slot adopts the update's id.
                        val url = Resolver.instance.resolve(imageUrl).toString()
                        val edited = ConcreteEditedImage(imageId, url, description)
                        newResult = Completed(edited)
                    } else {
                        val url = Resolver.instance.resolve(imageUrl).toString()
                        val edited = ConcreteEditedImage(imageId, url, description)
                        // Percent becomes a fraction: progress 40 gives 0.4, and null gives 0.
                        val fraction = (progress?.toFloat() ?: 0f) / 100
                        newResult = InProgress(edited, fraction)
                    }
                    element = element.copy(result = newResult)
                }
                list.add(element)
                position = next
            }
            // The result is rebuilt around the new list; the input's own image list is only read,
            // never mutated.
            mapped = editResult.copy(images = list)
        }
        return mapped
    }

}
