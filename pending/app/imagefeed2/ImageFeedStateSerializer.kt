/*
 * Converts ImageFeedState to and from any kotlinx.serialization format as a structure of fifteen
 * optional elements addressed by index. The descriptor fixes each element's name and position, and
 * childSerializers lists the matching element serializers in that same order. deserialize and
 * serialize switch on the same indices, so all four places must change together. Decoding accepts
 * elements in any order, records each one seen in a bit mask and hands that mask to the
 * ImageFeedState constructor. Encoding skips any element equal to its default unless the format
 * asks for defaults, and three of those defaults are computed from other fields of the same value.
 */
package app.imagefeed2

import app.grok.imageedit.AgeVerificationUiState
import app.grok.imageedit.FeedGroupId
import app.grok.imageedit.GenerationMode
import app.grok.imageedit.ImageEditState
import app.grok.imageedit.ImageFeedStateData
import app.grok.imageedit.ImageGenerationMode
import app.grok.imageedit.LocalGalleryStateSerializer
import app.grok.imageedit.MainMedia
import app.grok.imageedit.MainMediaDisplayMode
import app.grok.imageedit.MainMediaSerializer
import app.grok.imageedit.PhotoPermissionState
import app.grok.imageedit.TextPromptGenerationMode
import app.grok.imageedit.VerificationStatus
import app.imagefeed2.model.ImageWithPrompt
import app.imagefeed2.model.ImageWithPromptSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object ImageFeedStateSerializer : GeneratedSerializer<ImageFeedState> {
    /**
     * Formats see this serial name string as the type's name, not the Kotlin class name. The final
     * argument 15 is the element count and must match the number of addElement calls below.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ai.x.grok.image.api.GrokImageFeedComponent.State", this, 15).apply {
            // Every element is added with isOptional set to true, so a decoder accepts input in
            // which any of them is missing. The order of these calls defines indices 0 to 14.
            addElement("imageFeedState", true)
            addElement("mainMedia", true)
            addElement("latestLikedImageUrls", true)
            addElement("displaySingleMedia", true)
            addElement("isSuperGrokBannerVisible", true)
            addElement("preferredMainMediaDisplayMode", true)
            addElement("ageVerificationState", true)
            addElement("videoGenContext", true)
            addElement("videoGenInputMode", true)
            addElement("localGalleryState", true)
            addElement("editingPromptFeedGroupId", true)
            addElement("imageEditState", true)
            addElement("failedAgeCheck", true)
            addElement("inputMode", true)
            addElement("imageEditOriginalMedia", true)
        }

    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> {
        // Entry i is the serializer for element i. Entries 2, 5, 8 and 13 are the value of
        // ImageFeedState.serializers at the same index, and entry 8 is wrapped as nullable here to
        // match how deserialize and serialize treat it.
        return arrayOf(
            ImageFeedStateData.serializer(),
            MainMediaSerializer.nullable,
            ImageFeedState.serializers[2].value as KSerializer<*>,
            Boolean.serializer(),
            Boolean.serializer(),
            ImageFeedState.serializers[5].value as KSerializer<*>,
            AgeVerificationUiState.serializer(),
            ImageWithPromptSerializer.nullable,
            (ImageFeedState.serializers[8].value as KSerializer<GenerationMode>).nullable,
            LocalGalleryStateSerializer,
            FeedGroupId.serializer().nullable,
            ImageEditState.serializer().nullable,
            Boolean.serializer(),
            ImageFeedState.serializers[13].value as KSerializer<*>,
            MainMediaSerializer.nullable
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): ImageFeedState {
        val descriptor = descriptor
        // Every element is read through this structured decoder, and endStructure must be called
        // on it after the loop and before the result is built.
        val structuredDecoder = decoder.beginStructure(descriptor)
        // Bit i is set when element i was present; absent elements take their defaults.
        var seenMask = 0
        // Several locals are named differently from their elements. Index 10 is held as a plain
        // String, 12 is failedAgeCheck, 13 is inputMode and 14 is imageEditOriginalMedia, so match
        // them by index rather than by name.
        var imageFeedState: ImageFeedStateData? = null
        var mainMedia: MainMedia? = null
        var latestLikedImages: List<String>? = null
        var displaySingleMedia = false
        var haveSeenSuperGrokBanner = false
        var preferredMainMediaDisplayMode: MainMediaDisplayMode? = null
        var ageVerificationUiState: AgeVerificationUiState? = null
        var videoGenContext: ImageWithPrompt? = null
        var videoGenInputMode: GenerationMode? = null
        var localGalleryState: PhotoPermissionState? = null
        var feedGroupId: String? = null
        var imageEditState: ImageEditState? = null
        var isUnderAge = false
        var deserializedMainMediaState: ItemEvent? = null
        var mainMedia2: MainMedia? = null

        var done = false
        while (!done) {
            // The format decides the order of indices, and the loop ends only on DECODE_DONE. Any
            // other unexpected index throws UnknownFieldException. For example, input holding only
            // elements 0 and 3 leaves seenMask at 0x1 or 0x8, which is 0x9.
            when (val elementIndex = structuredDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> { done = true }
                0 -> {
                    // The value read so far is passed back as the previous value, so a format that
                    // sees the same element twice can build on the earlier result.
                    imageFeedState = structuredDecoder.decodeSerializableElement(descriptor, 0, ImageFeedStateData.serializer(), imageFeedState)
                    seenMask = seenMask or 0x1
                }
                1 -> {
                    mainMedia = structuredDecoder.decodeNullableSerializableElement(descriptor, 1, MainMediaSerializer, mainMedia)
                    seenMask = seenMask or 0x2
                }
                2 -> {
                    latestLikedImages = structuredDecoder.decodeSerializableElement(
                        descriptor, 2,
                        ImageFeedState.serializers[2].value as KSerializer<*>,
                        latestLikedImages
                    ) as List<String>
                    seenMask = seenMask or 0x4
                }
                3 -> {
                    displaySingleMedia = structuredDecoder.decodeBooleanElement(descriptor, 3)
                    seenMask = seenMask or 0x8
                }
                4 -> {
                    haveSeenSuperGrokBanner = structuredDecoder.decodeBooleanElement(descriptor, 4)
                    seenMask = seenMask or 0x10
                }
                5 -> {
                    preferredMainMediaDisplayMode = structuredDecoder.decodeSerializableElement(
                        descriptor, 5,
                        ImageFeedState.serializers[5].value as KSerializer<*>,
                        preferredMainMediaDisplayMode
                    ) as MainMediaDisplayMode
                    seenMask = seenMask or 0x20
                }
                6 -> {
                    ageVerificationUiState = structuredDecoder.decodeSerializableElement(descriptor, 6, AgeVerificationUiState.serializer(), ageVerificationUiState)
                    seenMask = seenMask or 0x40
                }
                7 -> {
                    videoGenContext = structuredDecoder.decodeNullableSerializableElement(descriptor, 7, ImageWithPromptSerializer, videoGenContext)
                    seenMask = seenMask or 0x80
                }
                8 -> {
                    videoGenInputMode = structuredDecoder.decodeNullableSerializableElement(
                        descriptor, 8,
                        ImageFeedState.serializers[8].value as KSerializer<*>,
                        videoGenInputMode
                    ) as GenerationMode?
                    seenMask = seenMask or 0x100
                }
                9 -> {
                    localGalleryState = structuredDecoder.decodeSerializableElement(descriptor, 9, LocalGalleryStateSerializer, localGalleryState)
                    seenMask = seenMask or 0x200
                }
                10 -> {
                    // The element is encoded as a FeedGroupId but stored as its String value. The
                    // stored string is rewrapped to serve as the previous value and unwrapped
                    // again after decoding. A null element leaves feedGroupId null.
                    feedGroupId = structuredDecoder.decodeNullableSerializableElement(
                        descriptor, 10,
                        FeedGroupId.serializer(),
                        feedGroupId?.let { FeedGroupId(it) }
                    )?.value
                    seenMask = seenMask or 0x400
                }
                11 -> {
                    imageEditState = structuredDecoder.decodeNullableSerializableElement(
                        descriptor, 11,
                        ImageEditState.serializer(),
                        imageEditState
                    )
                    seenMask = seenMask or 0x800
                }
                12 -> {
                    isUnderAge = structuredDecoder.decodeBooleanElement(descriptor, 12)
                    seenMask = seenMask or 0x1000
                }
                13 -> {
                    deserializedMainMediaState = structuredDecoder.decodeSerializableElement(
                        descriptor, 13,
                        ImageFeedState.serializers[13].value as KSerializer<*>,
                        deserializedMainMediaState
                    ) as ItemEvent
                    seenMask = seenMask or 0x2000
                }
                14 -> {
                    mainMedia2 = structuredDecoder.decodeNullableSerializableElement(
                        descriptor, 14,
                        MainMediaSerializer,
                        mainMedia2
                    )
                    seenMask = seenMask or 0x4000
                }
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        structuredDecoder.endStructure(descriptor)
        // The mask goes first so that the constructor can tell which of the following arguments
        // were actually read. Locals that were never read are passed with their initial false or
        // null, and their mask bit stays clear.
        return ImageFeedState(
            seenMask,
            imageFeedState,
            mainMedia,
            latestLikedImages,
            displaySingleMedia,
            haveSeenSuperGrokBanner,
            preferredMainMediaDisplayMode,
            ageVerificationUiState,
            videoGenContext,
            videoGenInputMode,
            localGalleryState,
            feedGroupId,
            imageEditState,
            isUnderAge,
            deserializedMainMediaState,
            mainMedia2
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: ImageFeedState) {
        val descriptor = descriptor
        val structuredEncoder = encoder.beginStructure(descriptor)

        // Each element below is written when the format wants defaults encoded or when the value
        // differs from the default in its condition. The comparison uses equals, so these default
        // objects must compare by content for a default value to be skipped.
        if (structuredEncoder.shouldEncodeElementDefault(descriptor, 0) || value.imageFeedState != ImageFeedStateData()) {
            structuredEncoder.encodeSerializableElement(descriptor, 0, ImageFeedStateData.serializer(), value.imageFeedState)
        }
        if (structuredEncoder.shouldEncodeElementDefault(descriptor, 1) || value.mainMedia != null) {
            structuredEncoder.encodeNullableSerializableElement(descriptor, 1, MainMediaSerializer, value.mainMedia)
        }
        // Any empty list counts as the default here, whatever its concrete class, because list
        // equality compares elements.
        if (structuredEncoder.shouldEncodeElementDefault(descriptor, 2) || value.latestLikedImageUrls != emptyList<String>()) {
            structuredEncoder.encodeSerializableElement(
                descriptor, 2,
                ImageFeedState.serializers[2].value as KSerializer<List<String>>,
                value.latestLikedImageUrls
            )
        }
        if (structuredEncoder.shouldEncodeElementDefault(descriptor, 3) || value.displaySingleMedia) {
            structuredEncoder.encodeBooleanElement(descriptor, 3, value.displaySingleMedia)
        }
        if (structuredEncoder.shouldEncodeElementDefault(descriptor, 4) || value.isSuperGrokBannerVisible) {
            structuredEncoder.encodeBooleanElement(descriptor, 4, value.isSuperGrokBannerVisible)
        }
        // Only MainMediaDisplayMode.VIDEO is treated as the default, so every other mode is
        // written. The defaults in these conditions must match what an absent element decodes to,
        // or a skipped value would change across a round trip.
        if (structuredEncoder.shouldEncodeElementDefault(descriptor, 5) || value.preferredMainMediaDisplayMode != MainMediaDisplayMode.VIDEO) {
            structuredEncoder.encodeSerializableElement(
                descriptor, 5,
                ImageFeedState.serializers[5].value as KSerializer<MainMediaDisplayMode>,
                value.preferredMainMediaDisplayMode
            )
        }
        if (structuredEncoder.shouldEncodeElementDefault(descriptor, 6) || value.ageVerificationState != AgeVerificationUiState()) {
            structuredEncoder.encodeSerializableElement(descriptor, 6, AgeVerificationUiState.serializer(), value.ageVerificationState)
        }
        if (structuredEncoder.shouldEncodeElementDefault(descriptor, 7) || value.videoGenContext != null) {
            structuredEncoder.encodeNullableSerializableElement(descriptor, 7, ImageWithPromptSerializer, value.videoGenContext)
        }
        if (structuredEncoder.shouldEncodeElementDefault(descriptor, 8) || value.videoGenInputMode != null) {
            structuredEncoder.encodeNullableSerializableElement(
                descriptor, 8,
                ImageFeedState.serializers[8].value as KSerializer<GenerationMode>,
                value.videoGenInputMode
            )
        }
        if (structuredEncoder.shouldEncodeElementDefault(descriptor, 9) || value.localGalleryState != PhotoPermissionState()) {
            structuredEncoder.encodeSerializableElement(descriptor, 9, LocalGalleryStateSerializer, value.localGalleryState)
        }
        if (structuredEncoder.shouldEncodeElementDefault(descriptor, 10) || value.editingPromptFeedGroupId != null) {
            structuredEncoder.encodeNullableSerializableElement(
                descriptor, 10,
                FeedGroupId.serializer(),
                value.editingPromptFeedGroupId?.let { FeedGroupId(it) }
            )
        }
        if (structuredEncoder.shouldEncodeElementDefault(descriptor, 11) || value.imageEditState != null) {
            structuredEncoder.encodeNullableSerializableElement(
                descriptor, 11,
                ImageEditState.serializer(),
                value.imageEditState
            )
        }
        // The default for failedAgeCheck is whether the age verification status is UNDER_AGE, so
        // the flag is written only when it disagrees with that status. For example, status
        // UNDER_AGE with failedAgeCheck false is written, while status UNDER_AGE with true is
        // skipped.
        if (structuredEncoder.shouldEncodeElementDefault(descriptor, 12) ||
            value.failedAgeCheck != (value.ageVerificationState.verificationStatus == VerificationStatus.UNDER_AGE)
        ) {
            structuredEncoder.encodeBooleanElement(descriptor, 12, value.failedAgeCheck)
        }
        // The default input mode is derived from the video generation context and the display state.
        val videoGenInputMode = value.videoGenInputMode
        // Reading videoGenInputMode into a local lets the null check smart-cast it, which makes
        // the when over its two subtypes exhaustive. The default inputMode is picked in order.
        // With both a video generation context and a mode present, ImageGenerationMode gives
        // DismissEvent and TextPromptGenerationMode gives ClearChatEvent. Otherwise, single-media
        // display with image editing enabled in config gives AttachmentEvent, and the remaining
        // cases follow below.
        if (structuredEncoder.shouldEncodeElementDefault(descriptor, 13) ||
            value.inputMode != (if (value.videoGenContext != null && videoGenInputMode != null) {
                when (videoGenInputMode) {
                    is ImageGenerationMode -> DismissEvent
                    is TextPromptGenerationMode -> ClearChatEvent
                }
            } else if (value.displaySingleMedia && value.config.isImageEditEnabled) {
                // A missing imageEditState counts as editable, so the default in that case is
                // AttachmentEvent(true).
                AttachmentEvent(value.imageEditState?.isEditable ?: true)
            } else if (!value.displaySingleMedia && value.editingPromptFeedGroupId == null) {
                // No single-media display and no prompt group being edited gives RateLimitEvent.
                // Every other combination falls to ElementSubmitEvent, for example single media
                // with image editing disabled, or a feed group id set outside single media.
                RateLimitEvent
            } else {
                ElementSubmitEvent
            })
        ) {
            // Element 13's serializer is taken from ImageFeedState.serializers and cast so that it
            // accepts ItemEvent values.
            val mainMediaStateSerializer = ImageFeedState.serializers[13].value as KSerializer<ItemEvent>
            structuredEncoder.encodeSerializableElement(descriptor, 13, mainMediaStateSerializer, value.inputMode)
        }

        // The default for imageEditOriginalMedia is mainMedia while displaySingleMedia is true,
        // and null otherwise. For example, in single-media display with both fields holding the
        // same media, element 14 is skipped.
        if (structuredEncoder.shouldEncodeElementDefault(descriptor, 14) ||
            value.imageEditOriginalMedia != (if (value.displaySingleMedia) value.mainMedia else null)
        ) {
            structuredEncoder.encodeNullableSerializableElement(descriptor, 14, MainMediaSerializer, value.imageEditOriginalMedia)
        }

        // This must come after every element is written, and it closes the structure opened at the
        // start of serialize.
        structuredEncoder.endStructure(descriptor)
    }
}
