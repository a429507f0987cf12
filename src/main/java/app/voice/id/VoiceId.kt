package app.voice.id

import kotlinx.serialization.Serializable

/** A personality's id as PersonalitySerializer writes it: on the wire, the string itself. */
@JvmInline
@Serializable
value class VoiceId(val value: String)

/** The plugin's serializer of [VoiceId], under the name PersonalitySerializer calls it. */
val VoiceIdSerializer = VoiceId.serializer()
