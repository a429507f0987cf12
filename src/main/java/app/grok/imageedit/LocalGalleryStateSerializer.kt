/*
 * Serializes PhotoPermissionState under a gallery contract state name, with two optional elements:
 * a permission state and a list of recent photos. deserialize loops over element indices and
 * records in a bitmask which fields appeared. It then passes that mask to the PhotoPermissionState
 * constructor along with the values it read. serialize writes an element only when it differs from
 * its default or the format asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.grok.imageedit

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object LocalGalleryStateSerializer : GeneratedSerializer<PhotoPermissionState> {

    /**
     * Element order fixes indices 0 and 1 for both directions, and the true flag marks each
     * element optional, so input may omit it.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ai.x.grok.image.api.model.LocalGalleryContract.State", this, 2).apply {
            addElement("permissionState", true)
            addElement("latestPhotos", true)
        }

    /**
     * Entry 1 of this array must match descriptor element 1; it comes from entry 1 of
     * PhotoPermissionState.serializers.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = PhotoPermissionState.serializers
        return arrayOf(
            PermissionState.serializer(),
            serializers[1].value,
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): PhotoPermissionState {
        val descriptor = this.descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        val serializers = PhotoPermissionState.serializers
        var galleryPermission: PermissionState? = null
        var galleryItems: List<GalleryItem>? = null

        // The loop ends when decodeElementIndex returns -1, the library's end marker; any other
        // index besides 0 and 1 throws UnknownFieldException.
        var continueDecoding = 1
        // Bit 1 marks permissionState as seen and bit 2 marks latestPhotos; reading only the list
        // gives 2, and reading both gives 3.
        var seenFields = 0

        while (continueDecoding != 0) {
            val index = compositeDecoder.decodeElementIndex(descriptor)
            if (index != 1) {
                if (index != 0) {
                    if (index != -1) {
                        throw UnknownFieldException(index)
                    }
                    continueDecoding = 0
                } else {
                    seenFields = seenFields or 1
                    galleryPermission = compositeDecoder.decodeSerializableElement(descriptor, 0, PermissionState.serializer(), galleryPermission)
                }
            } else {
                seenFields = seenFields or 2
                galleryItems = compositeDecoder.decodeSerializableElement(
                    descriptor, 1,
                    serializers[1].value as KSerializer<List<GalleryItem>>,
                    galleryItems,
                )
            }
        }

        compositeDecoder.endStructure(descriptor)
        return PhotoPermissionState(seenFields, galleryPermission, galleryItems)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: PhotoPermissionState) {
        val descriptor = this.descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)

        // Element 0 is skipped when it equals a fresh PermissionState(), unless the format forces
        // defaults.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.permissionState != PermissionState()) {
            compositeEncoder.encodeSerializableElement(descriptor, 0, PermissionState.serializer(), value.permissionState)
        }

        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.latestPhotos != emptyList<GalleryItem>()) {
            compositeEncoder.encodeSerializableElement(
                descriptor, 1,
                PhotoPermissionState.serializers[1].value as KSerializer<List<GalleryItem>>,
                value.latestPhotos,
            )
        }

        compositeEncoder.endStructure(descriptor)
    }
}
