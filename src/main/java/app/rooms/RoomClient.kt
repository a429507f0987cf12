package app.rooms

import android.content.Context

/** The real-time room service's client, on the app's context. */
class RoomClient(private val context: Context)
