/*
 * Builds the kotlinx serializer for the sealed Config type by hand, with the ChatConfig and
 * HomeConfig objects as its two subclasses. The file-level suppressions let it use the library's
 * internal ObjectSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.chat2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer

object ConfigSerializerHolder {
    @OptIn(InternalSerializationApi::class)
    fun serializer(): KSerializer<Config> {
        val singleton = ChatConfig
        val singleton2 = HomeConfig
        // Each serial name is the discriminator written into encoded data, so renaming one stops
        // older data from decoding. The class array and the serializer array must stay in matching
        // order.
        val e = SealedClassSerializer(
            "ai.x.grok.conversation.DefaultGrokConversationComponent.Config",
            Config::class,
            arrayOf(ChatConfig::class, HomeConfig::class),
            arrayOf(
                ObjectSerializer("ai.x.grok.conversation.DefaultGrokConversationComponent.Config.Chat", singleton, emptyArray<Annotation>()),
                ObjectSerializer("ai.x.grok.conversation.DefaultGrokConversationComponent.Config.Home", singleton2, emptyArray<Annotation>())
            )
        )
        return e
    }
}
