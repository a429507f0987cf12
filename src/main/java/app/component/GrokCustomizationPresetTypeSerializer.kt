/*
 * Builds the kotlinx.serialization serializer for the sealed GrokCustomizationPresetType under one
 * fixed serial name, registering five subclasses, the four preset types and InfoMessage, each with
 * its own serializer.
 */
package app.component

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import app.component.GrokCustomizationPresetType.*
import app.component.Unknown as InfoMessage

internal object GrokCustomizationPresetTypeSerializer {
    /**
     * SealedClassSerializer pairs the class array with the serializer array by position, so a
     * subclass added or reordered in one array must be matched in the other.
     */
    @OptIn(InternalSerializationApi::class)
    fun serializer(): KSerializer<GrokCustomizationPresetType> = SealedClassSerializer(
        "com.x.grok.history.settings.customize.GrokCustomizationPresetType",
        GrokCustomizationPresetType::class,
        arrayOf(
            ConcisePresetSerializable::class,
            CustomPresetSerializable::class,
            FormalPresetSerializable::class,
            SocraticPresetSerializable::class,
            InfoMessage::class,
        ),
        arrayOf(
            ConcisePresetSerializable.serializer(),
            CustomPresetSerializable.serializer(),
            FormalPresetSerializable.serializer(),
            SocraticPresetSerializable.serializer(),
            InfoMessage.serializer(),
        ),
    )
}
