/*
 * Suspending helper that packs a room state and two flags into a Triple.
 */
package app.voice

import app.livekit.rtc.RoomConnectionState

internal suspend fun ConfigConstructorRef(a: RoomConnectionState, b: Boolean, c: Boolean): Triple<RoomConnectionState, Boolean, Boolean> = Triple(a, b, c)
