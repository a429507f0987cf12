/*
 * Builds a sealed-class serializer limited to the four action-blocking statuses, so a payload
 * typed as ActionBlocking cannot decode to any other LocalImageStatus kind; the opt-in is required
 * because SealedClassSerializer is internal API.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package app.grok.imageedit

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlin.reflect.KClass

/**
 * Polymorphic serializer over the [LocalImageStatus.ActionBlocking] statuses.
 */
object ActionBlockingStatusSerializer {

    /**
     * Classes and serializers are paired by position, so the class at index i is written and read
     * with the serializer at index i; add or remove entries in pairs and in the same order.
     */
    fun serializer(): KSerializer<LocalImageStatus.ActionBlocking> = SealedClassSerializer(
        "ai.x.grok.image.api.model.LocalImageStatus.ActionBlocking",
        LocalImageStatus.ActionBlocking::class,
        arrayOf<KClass<out LocalImageStatus.ActionBlocking>>(
            LocalImageStatus.Error::class,
            LocalImageStatus.Queued::class,
            LocalImageStatus.Uploading::class,
            LocalImageStatus.Generating::class,
        ),
        arrayOf<KSerializer<out LocalImageStatus.ActionBlocking>>(
            LocalImageStatus.Error.serializer(),
            LocalImageStatus.Queued.serializer(),
            LocalImageStatus.Uploading.serializer(),
            LocalImageStatus.Generating.serializer(),
        ),
    )
}
