/*
 * Maps a fixed integer index to a serializer or, for a few indices, a plain value, and builds a
 * fresh instance on every call, so nothing is cached between calls. A caller constructs the class
 * with an index and invokes it later, which defers building until the result is needed. Indices 0
 * to 28 each select one branch; any other index, negative ones included, falls through to the
 * Action serializer. Because invoke returns Any?, callers must cast the result to the type that
 * their index produces.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.serialization

import com.x.thrift.onboarding.injections.thriftjava.Action
import com.x.thrift.onboarding.injections.thriftjava.AttachmentPosition
import com.x.thrift.onboarding.injections.thriftjava.RosettaColor
import io.intercom.android.sdk.m5.home.reducers.HomeReducer
import io.intercom.android.sdk.tickets.list.reducers.a
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.createAnnotatedEnumSerializer
import kotlinx.serialization.internal.createSimpleEnumSerializer
import media.MediaUnavailabilityReason
import websocket.ErrorCode
import websocket.RealtimeContent
import websocket.RealtimeEvent
import websocket.RealtimeItem
import websocket.RealtimeResponse

/** Produces the serializer or value selected by [index]. */
class IndexedProvider(val index: Int) : () -> Any? {
    /**
     * The branch runs only when invoke is called, so constructing an IndexedProvider does no work.
     */
    override fun invoke(): Any? =
        when (index) {
            // Indices 0 and 3 each return a new PersistentListSerializer, the same serializer that
            // MediaContentGif names for its variants.
            0 -> PersistentListSerializer()
            // Indices 1, 2 and 4 build identical list serializers around MessageSerializer, which
            // is the element serializer MediaContentGif uses for taggedUsers.
            1 -> ListSerializer(MessageSerializer)
            2 -> ListSerializer(MessageSerializer)
            3 -> PersistentListSerializer()
            4 -> ListSerializer(MessageSerializer)
            5 -> HomeReducer.a()
            6 -> p2.e_2.a(0.0f)
            // Index 7 returns the serializer generated for MediaUnavailabilityReason; index 8
            // builds the sealed-class serializer by hand; indices 9 to 11 build the serializer for
            // one subclass each.
            7 -> MediaUnavailabilityReason.serializer()
            // The two arrays are paired by position, so Deleted at position 1 is handled by the
            // Deleted object serializer at position 1. A new subclass must go into both arrays at
            // the same index, because SealedClassSerializer rejects arrays of different length.
            8 ->
                SealedClassSerializer(
                    serialName = "com.x.models.media.MediaUnavailabilityReason",
                    baseClass = MediaUnavailabilityReason::class,
                    subclasses =
                        arrayOf(
                            MediaUnavailabilityReason.Other::class,
                            MediaUnavailabilityReason.Deleted::class,
                            MediaUnavailabilityReason.Dmcaed::class,
                            MediaUnavailabilityReason.Geoblocked::class,
                        ),
                    subclassSerializers =
                        arrayOf(
                            MediaUnavailabilityReason.Other.serializer(),
                            ObjectSerializer("com.x.models.media.MediaUnavailabilityReason.Deleted", MediaUnavailabilityReason.Deleted, arrayOf()),
                            ObjectSerializer("com.x.models.media.MediaUnavailabilityReason.Dmcaed", MediaUnavailabilityReason.Dmcaed, arrayOf()),
                            ObjectSerializer("com.x.models.media.MediaUnavailabilityReason.Geoblocked", MediaUnavailabilityReason.Geoblocked, arrayOf()),
                        ),
                    classAnnotations = arrayOf(),
                )
            // When decoding, each ObjectSerializer returns the singleton passed to it, and the
            // empty arrays give that object no serial annotations.
            9 -> ObjectSerializer("com.x.models.media.MediaUnavailabilityReason.Deleted", MediaUnavailabilityReason.Deleted, arrayOf())
            10 -> ObjectSerializer("com.x.models.media.MediaUnavailabilityReason.Dmcaed", MediaUnavailabilityReason.Dmcaed, arrayOf())
            11 -> ObjectSerializer("com.x.models.media.MediaUnavailabilityReason.Geoblocked", MediaUnavailabilityReason.Geoblocked, arrayOf())
            12 -> a()
            // Indices 13 to 15 yield constants instead of serializers, so a null from index 15 is
            // a real result and does not mean the lookup failed.
            13 -> Unit
            14 -> true
            15 -> null
            // The i-th constant of values() is encoded under the i-th name, so the names must
            // follow the enum's declaration order and match its length, and the null array adds no
            // annotations. For example, the third InputType constant is written as "input_text".
            16 ->
                createAnnotatedEnumSerializer(
                    "ai.x.grok.image.websocket.model.RealtimeContent.InputType",
                    RealtimeContent.InputType.values(),
                    arrayOf("input_audio", "input_video", "input_text", "input_scroll", "update_session", "reset"),
                    arrayOfNulls(6),
                )
            // Position 0 is written as "conversation.item.create" and position 26 as "error". The
            // 27 names and arrayOfNulls(27) must both match EventType's constant count.
            17 ->
                createAnnotatedEnumSerializer(
                    "ai.x.grok.image.websocket.model.RealtimeEvent.EventType",
                    RealtimeEvent.EventType.values(),
                    arrayOf(
                        "conversation.item.create",
                        "response.create",
                        "session.update",
                        "session.updated",
                        "input_audio_buffer.append",
                        "input_audio_buffer.committed",
                        "input_audio_buffer.speech_started",
                        "input_audio_buffer.speech_stopped",
                        "input_image.update",
                        "conversation.created",
                        "conversation.item.input_audio_transcription.completed",
                        "response.created",
                        "response.content_part.added",
                        "response.output_item.added",
                        "response.text.delta",
                        "response.text.done",
                        "response.audio_transcript.delta",
                        "response.audio_transcript.done",
                        "response.audio.delta",
                        "response.search.result",
                        "response.grok.output",
                        "response.audio.delta.playback_completed",
                        "response.audio.done",
                        "response.done",
                        "response.server_error",
                        "ping",
                        "error",
                    ),
                    arrayOfNulls(27),
                )
            18 ->
                createAnnotatedEnumSerializer(
                    "ai.x.grok.image.websocket.model.RealtimeItem.ItemType",
                    RealtimeItem.ItemType.values(),
                    arrayOf("conversation"),
                    arrayOfNulls(1),
                )
            19 -> ListSerializer(RealtimeContent.serializer())
            20 -> bg.J_2(String.serializer(), String.serializer())
            21 ->
                createAnnotatedEnumSerializer(
                    "ai.x.grok.image.websocket.model.RealtimeResponse.ResponseType",
                    RealtimeResponse.ResponseType.values(),
                    arrayOf("json", "image", "error"),
                    arrayOfNulls(3),
                )
            // The constants map in order to the four names, so the second ErrorCode constant is
            // written as "network_error".
            22 ->
                createAnnotatedEnumSerializer(
                    "ai.x.grok.image.websocket.model.ErrorCode",
                    ErrorCode.values(),
                    arrayOf("invalid_argument", "network_error", "image_query_rejected", "rate_limit_exceeded"),
                    arrayOfNulls(4),
                )
            // Indices 21, 23 and 24 build identical ResponseType serializers, each as a separate
            // new instance.
            23 ->
                createAnnotatedEnumSerializer(
                    "ai.x.grok.image.websocket.model.RealtimeResponse.ResponseType",
                    RealtimeResponse.ResponseType.values(),
                    arrayOf("json", "image", "error"),
                    arrayOfNulls(3),
                )
            24 ->
                createAnnotatedEnumSerializer(
                    "ai.x.grok.image.websocket.model.RealtimeResponse.ResponseType",
                    RealtimeResponse.ResponseType.values(),
                    arrayOf("json", "image", "error"),
                    arrayOfNulls(3),
                )
            // Index 25 uses the serializer exposed by AttachmentPosition's companion. Index 26
            // builds an enum serializer that encodes each constant by its declared name, with no
            // renaming.
            25 -> AttachmentPosition.Companion.serializer()
            26 -> createSimpleEnumSerializer("com.x.thrift.onboarding.injections.thriftjava.AttachmentPosition", AttachmentPosition.values())
            27 -> RosettaColor.Companion.serializer()
            28 -> RosettaColor.Companion.serializer()
            else -> Action.Companion.serializer()
        }
}
