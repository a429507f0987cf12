/*
 * Models the status of a device image on its way to a video as a sealed hierarchy of blocking
 * states, processing steps and completion. Each object, and Uploaded, carries a fixed serial name,
 * which kotlinx.serialization writes as the type discriminator in polymorphic form. Renaming one
 * changes what is written and what saved data decodes to. Both sealed interfaces get their
 * serializer from companions that hand off to ActionBlockingStatusSerializer and
 * LocalImageStatusSerializer.
 */
package app.grok.imageedit

/**
 * Where an image the user picked from the device stands on its way to a video: queued, uploading,
 * generating (each blocks the image's actions) or failed; then the processing steps (picked
 * [ProcessingInitial], [Uploaded], [Liked], video generation started) and completed.
 */
sealed interface LocalImageStatus {
    /** A status during which the image's actions are blocked. */
    sealed interface ActionBlocking : LocalImageStatus {
        /**
         * Exposes a serializer for the blocking statuses alone, so code that holds only these four
         * can encode them without the whole hierarchy.
         */
        companion object {
            fun serializer() = ActionBlockingStatusSerializer.serializer()
        }
    }

    /**
     * Error counts as blocking, so a failed image keeps its actions off, like one still queued,
     * uploading or generating.
     */
    @kotlinx.serialization.Serializable
    @kotlinx.serialization.SerialName("ai.x.grok.image.api.model.LocalImageStatus.Error")
    data object Error : ActionBlocking

    @kotlinx.serialization.Serializable
    @kotlinx.serialization.SerialName("ai.x.grok.image.api.model.LocalImageStatus.Queued")
    data object Queued : ActionBlocking

    @kotlinx.serialization.Serializable
    @kotlinx.serialization.SerialName("ai.x.grok.image.api.model.LocalImageStatus.Uploading")
    data object Uploading : ActionBlocking

    @kotlinx.serialization.Serializable
    @kotlinx.serialization.SerialName("ai.x.grok.image.api.model.LocalImageStatus.Generating")
    data object Generating : ActionBlocking

    @kotlinx.serialization.Serializable
    @kotlinx.serialization.SerialName("ai.x.grok.image.api.model.LocalImageStatus.Completed")
    data object Completed : LocalImageStatus

    /** A step between picking the image and its video generation. */
    sealed interface Processing : LocalImageStatus {
        @kotlinx.serialization.Serializable
        @kotlinx.serialization.SerialName("ai.x.grok.image.api.model.LocalImageStatus.Processing.VideoGenStarted")
        data object VideoGenStarted : Processing
    }

    /**
     * Lets LocalImageStatus.serializer() resolve as a generated serializer would, through the
     * hand-written one.
     */
    companion object {
        fun serializer() = LocalImageStatusSerializer.serializer()
    }
}

/** The picked image is uploaded to [imageUrl]. */
@kotlinx.serialization.Serializable
@kotlinx.serialization.SerialName("ai.x.grok.image.api.model.LocalImageStatus.Processing.Uploaded")
data class Uploaded(val imageUrl: String) : LocalImageStatus.Processing
