/*
 * Suspending helper that packs a flag and a VoiceState into a Pair.
 */
package app.voice

internal suspend fun PairConstructorRef(a: Boolean, b: VoiceState): Pair<Boolean, VoiceState> = Pair(a, b)
