/*
 * Builds the sealed-class serializer that the history root component's child stack uses to save
 * and restore its configurations.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.grok.components

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Serializer for the sealed configuration hierarchy of the history root component
 * (History, Settings, Tasks).
 */
object HistoryConfigSerializers {

    /**
     * Builds a new serializer on each call, pairing each configuration object with an
     * ObjectSerializer under its own serial name.
     */
    @OptIn(InternalSerializationApi::class)
    fun serializer(): KSerializer<Configuration> {
        // Decoding picks the subclass by serial name, and any other name fails, so a new
        // Configuration subclass must be added to both arrays at the same position.
        return SealedClassSerializer(
            serialName = "com.x.grok.history.DefaultGrokHistoryRootComponent.Config",
            baseClass = Configuration::class,
            subclasses = arrayOf(ConfigHistory::class, ConfigSettings::class, ConfigTasks::class),
            subclassSerializers = arrayOf<KSerializer<out Configuration>>(
                ObjectSerializer("com.x.grok.history.DefaultGrokHistoryRootComponent.Config.History", ConfigHistory, emptyArray()),
                ObjectSerializer("com.x.grok.history.DefaultGrokHistoryRootComponent.Config.Settings", ConfigSettings, emptyArray()),
                ObjectSerializer("com.x.grok.history.DefaultGrokHistoryRootComponent.Config.Tasks", ConfigTasks, emptyArray()),
            ),
            classAnnotations = emptyArray(),
        )
    }
}
