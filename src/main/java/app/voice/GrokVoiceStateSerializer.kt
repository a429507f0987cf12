/*
 * Converts VoiceState to and from any kotlinx.serialization format through a fixed 19-element
 * descriptor, whose element indices tie childSerializers, serialize and deserialize together.
 * serialize walks the elements in index order and skips each one that still holds its default,
 * unless the encoder asks for defaults. deserialize takes elements in whatever order the decoder
 * yields them and sets one mask bit per element index it sees. It then passes the mask and the raw
 * values to a VoiceState constructor. Adding, removing or reordering an element means changing the
 * descriptor count, the addElement list, childSerializers, both when-branches and the constructor
 * call together.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // the hand-written form of the plugin's serializer names its internal classes

package app.voice

import model.ConversationId
import app.voice.config.VoiceConfig
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * The opt-in is required because GeneratedSerializer and PluginGeneratedSerialDescriptor are
 * internal library APIs.
 */
@OptIn(InternalSerializationApi::class)
public object GrokVoiceStateSerializer : GeneratedSerializer<VoiceState> {
    /**
     * The order of the addElement calls fixes the index of each element, from connectionState at 0
     * to isVoiceModeOn at 18, and the count 19 must equal the number of calls. Every element is
     * marked optional, so input that lacks any key is still accepted.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "ai.x.grok.voice.GrokVoiceController.State", this, 19
    ).apply {
        run {
            addElement("connectionState", true)
            addElement("microphoneMuted", true)
            addElement("speakerMuted", true)
            addElement("cameraOn", true)
            addElement("conversationId", true)
            addElement("timingStats", true)
            addElement("token", true)
            addElement("tokenRequestId", true)
            addElement("config", true)
            addElement("responseCreated", true)
            addElement("activeSpeaker", true)
            addElement("amplitude", true)
            addElement("inBackground", true)
            addElement("isHighlightEnabled", true)
            addElement("settingsVisible", true)
            addElement("displaySpeakIndication", true)
            addElement("deviceHasCamera", true)
            addElement("isCameraEnabled", true)
            addElement("isVoiceModeOn", true)
        }
    }

    /**
     * Returns one serializer per element in descriptor index order. The entries at 0 and 10 come
     * from VoiceState's lazy table. conversationId and token use nullable wrappers because those
     * properties may hold null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val lazySerializers = VoiceState.childSerializers
        val booleanSerializer = Boolean.serializer()
        val stringSerializer = String.serializer()
        return arrayOf<KSerializer<*>>(
            lazySerializers[0].value,
            booleanSerializer,
            booleanSerializer,
            booleanSerializer,
            ConversationId.serializer().nullable,
            TimingStats.serializer(),
            stringSerializer.nullable,
            stringSerializer,
            VoiceConfig.serializer(),
            booleanSerializer,
            lazySerializers[10].value,
            Float.serializer(),
            booleanSerializer,
            booleanSerializer,
            booleanSerializer,
            booleanSerializer,
            booleanSerializer,
            booleanSerializer,
            booleanSerializer,
        )
    }

    /**
     * The casts at elements 0 and 10 are unchecked because the lazy table holds serializers of
     * unknown type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: VoiceState) {
        // Every element write below must happen between this call and endStructure.
        val compositeEncoder = encoder.beginStructure(descriptor)
        val lazySerializers = VoiceState.childSerializers
        val state = value
        // Read once here because the default of element 18 also depends on it.
        val connectionState = state.connectionState
        // Each element follows the same rule: it is written when the encoder wants defaults or
        // when the value differs from its default. A state that holds only defaults can therefore
        // encode with no elements at all.
        if ((compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || connectionState != ConnectionState.Disconnected)) {
            compositeEncoder.encodeSerializableElement(
                descriptor, 0, lazySerializers[0].value as KSerializer<ConnectionState>, connectionState
            )
        }
        if ((compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || state.microphoneMuted)) {
            compositeEncoder.encodeBooleanElement(descriptor, 1, state.microphoneMuted)
        }
        if ((compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || state.speakerMuted)) {
            compositeEncoder.encodeBooleanElement(descriptor, 2, state.speakerMuted)
        }
        if ((compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || state.cameraOn)) {
            compositeEncoder.encodeBooleanElement(descriptor, 3, state.cameraOn)
        }
        // null is the default here, so a null id is written only when defaults are requested, and
        // it is then written as an explicit null.
        if ((compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || (state.conversationId != null))) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 4, ConversationId.serializer(), state.conversationId)
        }
        // A new TimingStats() is built on each call and compared with equals; element 8 does the
        // same with VoiceConfig().
        if ((compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || state.timingStats != TimingStats())) {
            compositeEncoder.encodeSerializableElement(descriptor, 5, TimingStats.serializer(), state.timingStats)
        }
        if ((compositeEncoder.shouldEncodeElementDefault(descriptor, 6) || (state.token != null))) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 6, String.serializer(), state.token)
        }
        if ((compositeEncoder.shouldEncodeElementDefault(descriptor, 7) || state.tokenRequestId != "")) {
            compositeEncoder.encodeStringElement(descriptor, 7, state.tokenRequestId)
        }
        if ((compositeEncoder.shouldEncodeElementDefault(descriptor, 8) || state.config != VoiceConfig())
        ) {
            compositeEncoder.encodeSerializableElement(descriptor, 8, VoiceConfig.serializer(), state.config)
        }
        if ((compositeEncoder.shouldEncodeElementDefault(descriptor, 9) || state.responseCreated)) {
            compositeEncoder.encodeBooleanElement(descriptor, 9, state.responseCreated)
        }
        // Speaker.User is the default here, unlike the false, null or zero defaults of most other
        // elements.
        if ((compositeEncoder.shouldEncodeElementDefault(descriptor, 10) || state.activeSpeaker != Speaker.User)) {
            compositeEncoder.encodeSerializableElement(
                descriptor, 10, lazySerializers[10].value as KSerializer<Speaker>, state.activeSpeaker
            )
        }
        // Float.compare separates -0.0f from 0.0f, so -0.0f is written, while a plain != would
        // treat it as equal and skip it. NaN is written as well.
        if ((compositeEncoder.shouldEncodeElementDefault(descriptor, 11) || java.lang.Float.compare(state.amplitude, 0.0f) != 0)) {
            compositeEncoder.encodeFloatElement(descriptor, 11, state.amplitude)
        }
        if ((compositeEncoder.shouldEncodeElementDefault(descriptor, 12) || state.inBackground)) {
            compositeEncoder.encodeBooleanElement(descriptor, 12, state.inBackground)
        }
        if ((compositeEncoder.shouldEncodeElementDefault(descriptor, 13) || state.isHighlightEnabled)) {
            compositeEncoder.encodeBooleanElement(descriptor, 13, state.isHighlightEnabled)
        }
        if ((compositeEncoder.shouldEncodeElementDefault(descriptor, 14) || state.settingsVisible)) {
            compositeEncoder.encodeBooleanElement(descriptor, 14, state.settingsVisible)
        }
        if ((compositeEncoder.shouldEncodeElementDefault(descriptor, 15) || state.displaySpeakIndication)) {
            compositeEncoder.encodeBooleanElement(descriptor, 15, state.displaySpeakIndication)
        }
        if ((compositeEncoder.shouldEncodeElementDefault(descriptor, 16) || state.deviceHasCamera)) {
            compositeEncoder.encodeBooleanElement(descriptor, 16, state.deviceHasCamera)
        }
        // The camera is enabled by default only when the device has one and the feature is on.
        if ((compositeEncoder.shouldEncodeElementDefault(descriptor, 17) || state.isCameraEnabled != (state.deviceHasCamera && state.config.features.cameraEnabled))) {
            // Example: deviceHasCamera true and features.cameraEnabled true give a default of
            // true, so isCameraEnabled false is written and true is skipped.
            compositeEncoder.encodeBooleanElement(descriptor, 17, state.isCameraEnabled)
        }
        // The default is whether connectionState is anything but Disconnected. For example, a
        // Disconnected state with isVoiceModeOn true differs from it and is written.
        if ((compositeEncoder.shouldEncodeElementDefault(descriptor, 18) || state.isVoiceModeOn != (connectionState != ConnectionState.Disconnected))) {
            compositeEncoder.encodeBooleanElement(descriptor, 18, state.isVoiceModeOn)
        }
        compositeEncoder.endStructure(descriptor)
    }

    /**
     * Elements may arrive in any order. A repeated element overwrites the earlier one, and for the
     * serializable elements the earlier value is passed in as the previous value. Each local
     * starts at the value handed on when its element is absent.
     */
    override fun deserialize(decoder: Decoder): VoiceState {
        val compositeDecoder = decoder.beginStructure(descriptor)
        val lazySerializers = VoiceState.childSerializers
        // Bit i is set when element i is read. Reading only connectionState and conversationId
        // gives 1 or 16 = 17, and reading all 19 gives 524287.
        var mask = 0
        var microphoneMuted = false
        var speakerMuted = false
        var cameraOn = false
        var responseCreated = false
        var inBackground = false
        var isHighlightEnabled = false
        var settingsVisible = false
        var displaySpeakIndication = false
        var deviceHasCamera = false
        var isCameraEnabled = false
        var isVoiceModeOn = false
        // Held as the plain String rather than the ConversationId wrapper, because the constructor
        // call below receives the unwrapped value.
        var conversationId: String? = null
        var tokens: String? = null
        // Stays null when element 7 is absent, even though the encoder always writes this element
        // as a non-null String.
        var tokenRequestIds: String? = null
        // These four stay null when their elements are absent, and the constructor receives the
        // nulls together with the mask.
        var connectionStates: ConnectionState? = null
        var timingStats: TimingStats? = null
        var voiceConfig: VoiceConfig? = null
        var activeSpeakers: Speaker? = null
        var amplitude = 0.0f
        var decoding = true
        while (decoding) {
            // -1 ends the loop. Any other index outside 0..18 falls to the else branch and throws
            // UnknownFieldException.
            val index = compositeDecoder.decodeElementIndex(descriptor)
            when (index) {
                -1 -> decoding = false
                0 -> {
                    connectionStates =
                        compositeDecoder.decodeSerializableElement(descriptor, 0, lazySerializers[0].value, connectionStates) as ConnectionState
                    mask = mask or 1
                }
                1 -> {
                    microphoneMuted = compositeDecoder.decodeBooleanElement(descriptor, 1)
                    mask = mask or 2
                }
                2 -> {
                    speakerMuted = compositeDecoder.decodeBooleanElement(descriptor, 2)
                    mask = mask or 4
                }
                3 -> {
                    cameraOn = compositeDecoder.decodeBooleanElement(descriptor, 3)
                    mask = mask or 8
                }
                4 -> {
                    // The earlier value is rewrapped as a ConversationId for the decoder, and the
                    // result is unwrapped back to its value, so a decoded null stays null.
                    conversationId =
                        (compositeDecoder.decodeNullableSerializableElement(descriptor, 4, ConversationId.serializer(), conversationId?.let { ConversationId(it) }) as ConversationId?)?.value
                    mask = mask or 16
                }
                5 -> {
                    timingStats = compositeDecoder.decodeSerializableElement(descriptor, 5, TimingStats.serializer(), timingStats) as TimingStats
                    mask = mask or 32
                }
                6 -> {
                    tokens = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, String.serializer(), tokens) as String?
                    mask = mask or 64
                }
                7 -> {
                    tokenRequestIds = compositeDecoder.decodeStringElement(descriptor, 7)
                    mask = mask or 128
                }
                8 -> {
                    voiceConfig = compositeDecoder.decodeSerializableElement(descriptor, 8, VoiceConfig.serializer(), voiceConfig) as VoiceConfig
                    mask = mask or 256
                }
                9 -> {
                    responseCreated = compositeDecoder.decodeBooleanElement(descriptor, 9)
                    mask = mask or 512
                }
                10 -> {
                    // Decoded through the same lazy table entry that serialize casts to
                    // KSerializer<Speaker>.
                    activeSpeakers = compositeDecoder.decodeSerializableElement(descriptor, 10, lazySerializers[10].value, activeSpeakers) as Speaker
                    mask = mask or 1024
                }
                11 -> {
                    amplitude = compositeDecoder.decodeFloatElement(descriptor, 11)
                    mask = mask or 2048
                }
                12 -> {
                    inBackground = compositeDecoder.decodeBooleanElement(descriptor, 12)
                    mask = mask or 4096
                }
                13 -> {
                    isHighlightEnabled = compositeDecoder.decodeBooleanElement(descriptor, 13)
                    mask = mask or 8192
                }
                14 -> {
                    settingsVisible = compositeDecoder.decodeBooleanElement(descriptor, 14)
                    mask = mask or 16384
                }
                15 -> {
                    displaySpeakIndication = compositeDecoder.decodeBooleanElement(descriptor, 15)
                    mask = mask or 32768
                }
                16 -> {
                    deviceHasCamera = compositeDecoder.decodeBooleanElement(descriptor, 16)
                    mask = mask or 65536
                }
                17 -> {
                    isCameraEnabled = compositeDecoder.decodeBooleanElement(descriptor, 17)
                    mask = mask or 131072
                }
                18 -> {
                    isVoiceModeOn = compositeDecoder.decodeBooleanElement(descriptor, 18)
                    mask = mask or 262144
                }
                else -> throw UnknownFieldException(
                    index
                )
            }
        }
        // Closes the structure opened at the start; no element is read after this.
        compositeDecoder.endStructure(descriptor)
        // After the mask, the arguments follow descriptor order. Absent booleans arrive as false
        // and an absent amplitude as 0.0f, even where serialize treats another value as the
        // default, as with isCameraEnabled and isVoiceModeOn.
        return VoiceState(
            mask,
            connectionStates,
            microphoneMuted,
            speakerMuted,
            cameraOn,
            conversationId,
            timingStats,
            tokens,
            tokenRequestIds,
            voiceConfig,
            responseCreated,
            activeSpeakers,
            amplitude,
            inBackground,
            isHighlightEnabled,
            settingsVisible,
            displaySpeakIndication,
            deviceHasCamera,
            isCameraEnabled,
            isVoiceModeOn,
        )
    }
}
