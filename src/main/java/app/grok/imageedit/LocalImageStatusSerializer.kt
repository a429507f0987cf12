/*
 * Builds one sealed-class serializer covering the nested statuses together with the top-level
 * ProcessingInitial, Uploaded and Liked types, so every subtype listed here decodes through a
 * single polymorphic entry point; the opt-in is required because SealedClassSerializer is internal
 * API.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package app.grok.imageedit

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlin.reflect.KClass

/**
 * Polymorphic serializer over all [LocalImageStatus] values.
 */
object LocalImageStatusSerializer {

    /**
     * The two arrays are matched by index, so a new subtype needs a class and a serializer at the
     * same position. Liked is paired with the LikedSerializer object instead of a serializer()
     * call.
     */
    fun serializer(): KSerializer<LocalImageStatus> = SealedClassSerializer(
        "ai.x.grok.image.api.model.LocalImageStatus",
        LocalImageStatus::class,
        arrayOf<KClass<out LocalImageStatus>>(
            LocalImageStatus.Error::class,
            LocalImageStatus.Queued::class,
            LocalImageStatus.Uploading::class,
            LocalImageStatus.Generating::class,
            LocalImageStatus.Completed::class,
            LocalImageStatus.Processing.VideoGenStarted::class,
            ProcessingInitial::class,
            Uploaded::class,
            Liked::class,
        ),
        arrayOf<KSerializer<out LocalImageStatus>>(
            LocalImageStatus.Error.serializer(),
            LocalImageStatus.Queued.serializer(),
            LocalImageStatus.Uploading.serializer(),
            LocalImageStatus.Generating.serializer(),
            LocalImageStatus.Completed.serializer(),
            LocalImageStatus.Processing.VideoGenStarted.serializer(),
            ProcessingInitial.serializer(),
            Uploaded.serializer(),
            LikedSerializer,
        ),
    )
}
