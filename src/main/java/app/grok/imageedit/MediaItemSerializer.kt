/*
 * Serializes a gallery photo (LocalImage) by hand as a four-field structure. The descriptor fixes
 * the fields localId, uri, width and height at indexes 0 to 3, and serialize and deserialize both
 * go by these indexes, so all three must change together. Decoding accepts the fields in whatever
 * order the format gives them. It fails if any field is absent.
 */
package app.grok.imageedit

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import photos.LocalImage

/** One of the gallery's latest photos the image tab shows: the device's own image. */
typealias MediaItem = LocalImage

/** The gallery's latest photos as the gallery state's serializer names them. */
typealias GalleryItem = MediaItem

/** Writes a gallery photo with its id, content URI and size; all four are required. */
object MediaItemSerializer : KSerializer<MediaItem> {
    /**
     * The order of elements here defines their indexes; a new field needs the next index in both
     * methods.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ai.x.grok.image.api.model.MediaItem") {
        element<String>("localId")
        element<String>("uri")
        element<Long>("width")
        element<Long>("height")
    }

    override fun serialize(encoder: Encoder, value: MediaItem) = encoder.encodeStructure(descriptor) {
        encodeStringElement(descriptor, 0, value.localId)
        encodeStringElement(descriptor, 1, value.uri)
        encodeLongElement(descriptor, 2, value.width)
        encodeLongElement(descriptor, 3, value.height)
    }

    /**
     * Each field starts as null, so a field that was never read can be told apart from one that
     * was; a repeated field overwrites the earlier value.
     */
    override fun deserialize(decoder: Decoder): MediaItem = decoder.decodeStructure(descriptor) {
        var localId: String? = null
        var uri: String? = null
        var width: Long? = null
        var height: Long? = null
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                // DECODE_DONE ends the loop once the format has no more elements; any index past 3
                // throws.
                CompositeDecoder.DECODE_DONE -> break
                0 -> localId = decodeStringElement(descriptor, 0)
                1 -> uri = decodeStringElement(descriptor, 1)
                2 -> width = decodeLongElement(descriptor, 2)
                3 -> height = decodeLongElement(descriptor, 3)
                else -> throw SerializationException("Unexpected index $index")
            }
        }
        MediaItem(
            localId ?: throw SerializationException("localId missing"),
            uri ?: throw SerializationException("uri missing"),
            width ?: throw SerializationException("width missing"),
            height ?: throw SerializationException("height missing"),
        )
    }
}
