/*
 * Converts a PersistentList of MediaVariant to and from ordinary list form by delegating element
 * handling to a standard ListSerializer.
 */
package app.serialization

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import media.MediaVariant

class PersistentListSerializer : KSerializer<PersistentList<MediaVariant>> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("kotlinx.serialization.immutable.persistentList")

    /**
     * The list is decoded in full first and then turned into a persistent list, so empty input
     * gives an empty persistent list.
     */
    override fun deserialize(decoder: Decoder): PersistentList<MediaVariant> =
        ListSerializer(MediaVariant.serializer()).deserialize(decoder).toPersistentList()

    override fun serialize(encoder: Encoder, value: PersistentList<MediaVariant>) {
        // The output is exactly what ListSerializer writes for the same elements, so readers see
        // an ordinary list.
        ListSerializer(MediaVariant.serializer()).serialize(encoder, value.toList())
    }
}
