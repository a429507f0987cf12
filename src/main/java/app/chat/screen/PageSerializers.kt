/*
 * Builds the polymorphic serializer for the pager's page configurations, mapping Conversation2 and
 * the ImageFeed object to their serial names. This lets saved navigation state be decoded back
 * into pages. Visibility checks are suppressed because the file uses the library's internal
 * ObjectSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.chat.screen

import kotlin.reflect.KClass
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer

object PageSerializers {
    @OptIn(InternalSerializationApi::class)
    fun serializer(): KSerializer<MessageActionEvent> {
        // The subclass array and the serializer array are matched by position. A new page type
        // needs an entry at the same index in both, or its saved name cannot be decoded.
        return SealedClassSerializer(
            "ai.x.grok.home.GrokHomePagerComponent.Page",
            MessageActionEvent::class,
            arrayOf<KClass<out MessageActionEvent>>(Conversation2::class, ImageFeed::class),
            arrayOf<KSerializer<out MessageActionEvent>>(
                Conversation2.serializer(),
                ObjectSerializer("ai.x.grok.home.GrokHomePagerComponent.Page.ImageFeed", ImageFeed.INSTANCE, emptyArray()),
            ),
            emptyArray(),
        )
    }
}
