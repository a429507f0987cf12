/*
 * Builds the polymorphic serializer for the history navigation Config, which the component's child
 * stack uses to save and restore its entries. Subclasses and their serializers pair up by array
 * position. Each subclass's serial name becomes the type tag in saved data, so renaming one means
 * stacks saved under the old name no longer decode.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // the hand-written form of the plugin's serializers names its internal classes
@file:OptIn(InternalSerializationApi::class)

package app.grok.history

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer

public object ConfigCompanion {
    public fun serializer(): KSerializer<Config> = SealedClassSerializer(
        serialName = "com.x.grok.history.history.DefaultGrokHistoryComponent.Config",
        baseClass = Config::class,
        subclasses = arrayOf(Config.Main::class, SearchConfig::class),
        subclassSerializers = arrayOf(
            ObjectSerializer(
                serialName = "com.x.grok.history.history.DefaultGrokHistoryComponent.Config.Main",
                objectInstance = Config.Main,
                classAnnotations = emptyArray()
            ),
            SearchConfigSerializer
        )
    )
}
