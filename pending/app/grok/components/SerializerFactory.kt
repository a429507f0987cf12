/*
 * Maps an integer index to a value built on demand: most branches build kotlinx.serialization
 * serializers (object, sealed, enum, list, polymorphic and paged-response ones), while a few
 * return a coroutine dispatcher, a session config default, or Coil fetcher and decoder factories
 * gathered from ServiceLoaderComponentRegistry. The instance stores only index, and invoke
 * evaluates the chosen branch again on every call. Because the class is a () -> Any?, callers must
 * cast the result to the type that matches the index they chose. The file-level suppressions and
 * opt-in allow the internal constructors ObjectSerializer and createSimpleEnumSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.grok.components

import app.grok.ageverification.AgeVerificationStatus
import app.grok.api.PagedResponse
import app.grok.feed.FeedItem
import app.grok.home.GrokHomePagerComponent
import app.grok.image.api.model.ConnectionIndication
import app.grok.image.api.model.GeneratedImage
import app.grok.image.api.model.ImageAttachment
import app.grok.image.api.model.ImagePost
import app.grok.image.api.model.LocalGalleryContract
import app.grok.image.api.model.LocalImageStatus
import app.grok.image.api.model.VideoClip
import app.grok.image.api.model.VideoGenMode
import app.grok.media.MediaSource
import app.grok.voice.GrokVoiceComponent
import app.grok.voice.GrokVoiceController
import app.grok.voice.VoiceParticipant
import app.grok.voice.VoicePreset
import app.grok.voice.VoiceSuggestion
import app.grok.voice.VoiceTranscriptEntry
import app.ordering.ComponentPriorityComparator
import app.session.SessionConfig
import app.session.SessionDefaults
import coil3.util.DecoderServiceLoaderTarget
import coil3.util.FetcherServiceLoaderTarget
import coil3.util.ServiceLoaderComponentRegistry
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.createSimpleEnumSerializer

/**
 * Lazily produced values (mostly serializers), selected by [index].
 */
class SerializerFactory(val index: Int) : () -> Any? {

    /**
     * Indices 0 through 28 each have a branch; any other value, including a negative one, falls to
     * else and yields the LocalImageStatus.Completed object serializer.
     */
    override fun invoke(): Any? = when (index) {
        // These serial names match the Settings and Tasks entries in HistoryConfigSerializers, so
        // both produce the same encoded names for these objects.
        0 -> ObjectSerializer("com.x.grok.history.DefaultGrokHistoryRootComponent.Config.Settings", ConfigSettings, emptyArray())
        1 -> ObjectSerializer("com.x.grok.history.DefaultGrokHistoryRootComponent.Config.Tasks", ConfigTasks, emptyArray())
        2 -> ObjectSerializer("ai.x.grok.home.GrokHomePagerComponent.Page.ImageFeed", GrokHomePagerComponent.Page.ImageFeed, emptyArray())
        // Only the two listed subclasses can be decoded, chosen by serial name; subclasses and
        // subclassSerializers must keep the same length and order.
        3 -> SealedClassSerializer(
            serialName = "ai.x.grok.voice.GrokVoiceComponent.VoiceModePermissionRationale",
            baseClass = GrokVoiceComponent.VoiceModePermissionRationale::class,
            subclasses = arrayOf(
                GrokVoiceComponent.VoiceModePermissionRationale.FirstRequest::class,
                GrokVoiceComponent.VoiceModePermissionRationale.PermanentlyDenied::class,
            ),
            subclassSerializers = arrayOf<KSerializer<*>>(
                GrokVoiceComponent.VoiceModePermissionRationale.FirstRequest.serializer(),
                GrokVoiceComponent.VoiceModePermissionRationale.PermanentlyDenied.serializer(),
            ),
            classAnnotations = emptyArray(),
        )
        // Indices 4 and 5 build enum serializers by hand under each enum's serial name, while 6
        // and 7 return the generated serializers for the same enums.
        4 -> createSimpleEnumSerializer("ai.x.grok.voice.GrokVoiceController.Connection", GrokVoiceController.Connection.values())
        5 -> createSimpleEnumSerializer("ai.x.grok.voice.GrokVoiceController.Speaker", GrokVoiceController.Speaker.values())
        6 -> GrokVoiceController.Connection.serializer()
        7 -> GrokVoiceController.Speaker.serializer()
        8 -> ListSerializer(VoiceTranscriptEntry.serializer())
        9 -> ListSerializer(VoiceSuggestion.serializer())
        10 -> Z7.j_2.a()
        // Sorting happens before filtering, so the surviving entries keep the comparator's order.
        11 -> ServiceLoaderComponentRegistry.fetchers
            .sortedWith(ComponentPriorityComparator(4))
            .mapNotNull { target ->
                @Suppress("UNCHECKED_CAST")
                target as FetcherServiceLoaderTarget<Any>
                // Targets whose factory or type is null are dropped, so the list of
                // factory-to-type pairs can be shorter than the registry's fetcher list.
                val factory = target.factory() ?: return@mapNotNull null
                val type = target.type() ?: return@mapNotNull null
                factory to type
            }
        // Decoders are sorted with ComponentPriorityComparator(5) and only non-null factories are
        // kept, giving a plain list with no types.
        12 -> ServiceLoaderComponentRegistry.decoders
            .sortedWith(ComponentPriorityComparator(5))
            .mapNotNull { target: DecoderServiceLoaderTarget -> target.factory() }
        13 -> ListSerializer(bg.m0_2.a)
        14 -> GeneratedImage.serializer()
        15 -> SealedClassSerializer(
            serialName = "ai.x.grok.image.api.model.VideoGenMode.WithInput",
            baseClass = VideoGenMode.WithInput::class,
            subclasses = arrayOf(VideoGenMode.WithInput.FromImage::class, VideoGenMode.WithInput.FromVideo::class),
            subclassSerializers = arrayOf<KSerializer<*>>(
                VideoGenMode.WithInput.FromImage.serializer(),
                VideoGenMode.WithInput.FromVideo.serializer(),
            ),
            classAnnotations = emptyArray(),
        )
        // The concrete MediaSource subclass is looked up at runtime in the serializers module in
        // use, not taken from a fixed list as in the sealed serializers.
        16 -> PolymorphicSerializer(MediaSource::class, emptyArray())
        17 -> ListSerializer(VoiceParticipant.serializer())
        18 -> ListSerializer(VoicePreset.serializer())
        // Returns the dispatcher itself, not a serializer.
        19 -> Dispatchers.IO
        // Reads SessionDefaults.current only for the effect of the read, then returns null, so
        // callers get no value from this index.
        20 -> {
            SessionDefaults.current
            null
        }
        21 -> SessionConfig.DEFAULT
        22 -> createSimpleEnumSerializer("ai.x.grok.ageverification.AgeVerificationStatus", AgeVerificationStatus.values())
        23 -> ListSerializer(ImagePost.serializer())
        // Index 24 pages lists of attachments, while 26 pages single VideoClip values.
        24 -> PagedResponse.serializer(ListSerializer(ImageAttachment.serializer()))
        25 -> createSimpleEnumSerializer("ai.x.grok.image.api.model.ConnectionIndication", ConnectionIndication.values())
        26 -> PagedResponse.serializer(VideoClip.serializer())
        27 -> createSimpleEnumSerializer(
            "ai.x.grok.image.api.model.LocalGalleryContract.PhotoGrantState",
            LocalGalleryContract.PhotoGrantState.values(),
        )
        28 -> ListSerializer(FeedItem.serializer())
        else -> ObjectSerializer("ai.x.grok.image.api.model.LocalImageStatus.Completed", LocalImageStatus.Completed, emptyArray())
    }
}
