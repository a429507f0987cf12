/*
 * Defines the feed's data: string-backed ids, a group's prompt, the image items and groups, and
 * visibility. A FeedGroup decodes through its internal constructor, which checks a bitmask of the
 * fields it has seen. ImageFeedItem fills in stableKey and imageWithPrompt from its other fields
 * when built: for example, job "j1" with no image gets the key "pending_j1" and a null
 * imageWithPrompt.
 */
package app.grok.imageedit

import imageprompt.ImageWithPrompt
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import model.ImageRef
import videogen.VideoGenerationResult

/** The id of a feed request; the group of its images is kept under it. */
@JvmInline
@Serializable(with = FeedGroupIdSerializer::class)
value class FeedGroupId(val value: String)

/** The id of one image job of the feed; an item is found and replaced by it. */
@JvmInline
@Serializable(with = JobIdSerializer::class)
value class JobId(val value: String)

/**
 * So an item's id is its job id, and items are matched by job.
 */
typealias ItemId = JobId

/**
 * The prompt a feed group was asked with (the response collector's PresetSource): rejected when the backend refused
 * it, final once a response told the prompt the images were made from, exhausted once the backend has no more images
 * for it.
 */
@Serializable
data class Prompt(val text: String, val isRejected: Boolean = false, val isFinal: Boolean = false, val isExhausted: Boolean = false)

typealias PresetSource = Prompt

/** Whether the feed is shown (the imagine socket is kept open while it is). */
enum class VisibilityMode { Hidden, Visible }

/**
 * Built once from the generated serializer and reused as FeedGroup's serializer for the prompt.
 */
val PromptSerializer: KSerializer<Prompt> = Prompt.serializer()

/** One image of the feed: while generated (progress, previous image), then done, liked or moderated. */
@Serializable(with = ImageFeedItemSerializer::class)
data class ImageFeedItem(
    val image: ImageRef? = null,
    val previousImage: ImageRef? = null,
    val progress: Float = 0f,
    val prompt: String,
    val fullPrompt: String,
    val jobId: String,
    val isLiked: Boolean = false,
    val postId: String? = null,
    val videoGenerationResult: VideoGenerationResult? = null,
    val isModerated: Boolean = false,
    val stableKey: String = image?.stableKey ?: "pending_$jobId",
    val imageWithPrompt: ImageWithPrompt? = image?.let { ImageWithPrompt(it, prompt, fullPrompt, isLiked, postId) },
) {
    // Built again from jobId on every read.
    val id: ItemId get() = ItemId(jobId)

    companion object {
        // One slot per field in declaration order, twelve in all. Only slot 8,
        // videoGenerationResult, has a serializer; PUBLICATION mode lets threads race to build it
        // but keeps only one result.
        @JvmField
        val typeSerializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
            null, null, null, null, null, null, null, null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { VideoGenerationResult.serializer() },
            null, null, null,
        )
    }
}

/** The images the feed shows for one request, with the prompt asked (none for the public feed). */
@Serializable(with = FeedGroupSerializer::class)
data class FeedGroup(val id: FeedGroupId, val prompt: Prompt?, val items: List<ImageFeedItem>) {
    /** As decoded: [seen] has bit n set for each element n read; all three are required. */
    @Suppress("UNCHECKED_CAST")
    @OptIn(kotlinx.serialization.InternalSerializationApi::class)
    internal constructor(seen: Int, id: String?, prompt: Prompt?, items: List<*>?) :
        this(FeedGroupId(required(seen, id)), prompt, required(seen, items) as List<ImageFeedItem>)

    companion object {
        // Index 0 is the id, 1 is the prompt and 2 is the items; the list of items uses the custom
        // item serializer.
        @JvmField
        val lazyChildSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
            lazy { FeedGroupIdSerializer },
            lazy { PromptSerializer },
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(ImageFeedItemSerializer) },
        )

        // Called for the id and the items; the mask it checks also covers the prompt.
        @OptIn(kotlinx.serialization.InternalSerializationApi::class)
        private fun <T> required(seen: Int, value: T?): T {
            // Bits 0 to 2 stand for id, prompt and items, so 7 means all three were read. With
            // seen 5 (bits 0 and 2, no prompt) it throws a missing-field error.
            if (seen and 7 != 7) throwMissingFieldException(seen, 7, FeedGroupSerializer.descriptor)
            // A field counted as seen must still be non-null here; a decoded null id or items
            // throws.
            return value!!
        }
    }
}
