/*
 * Mirrors LiveKit's Room.State one to one, and of converts a library state into the matching
 * value.
 */
package app.livekit.rtc

import io.livekit.android.room.Room

/** Where the real-time room's connection stands, as the voice session follows it. */
enum class RoomConnectionState {
    Connecting, Connected, Disconnected, Reconnecting;

    companion object {
        /**
         * The when has no else, so it must cover every Room.State; a state added to the library
         * stops this from compiling.
         */
        fun of(state: Room.State): RoomConnectionState = when (state) {
            Room.State.CONNECTING -> Connecting
            Room.State.CONNECTED -> Connected
            Room.State.DISCONNECTED -> Disconnected
            Room.State.RECONNECTING -> Reconnecting
        }
    }
}
