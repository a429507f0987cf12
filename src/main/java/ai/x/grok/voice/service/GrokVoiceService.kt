/*
 * Each start intent rebuilds the whole notification from three extras and posts it again under the
 * same id. Callers therefore send the full current state every time, not just a change.
 */
package ai.x.grok.voice.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

/**
 * Keeps a voice session alive while the app is in the background: a foreground service whose
 * ongoing notification tells whether the session is connected and muted, and since when it runs.
 */
class GrokVoiceService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent or missing extras read as not muted, not connected and no start time.
        val muted = intent?.getBooleanExtra(EXTRA_MUTED, false) ?: false
        val connected = intent?.getBooleanExtra(EXTRA_CONNECTED, false) ?: false
        val startedAt = intent?.getLongExtra(EXTRA_STARTED_AT, 0L) ?: 0L
        val manager = getSystemService(NotificationManager::class.java)
        // Notification channels exist only from API 26; below that the compat builder ignores the
        // channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager?.createNotificationChannel(NotificationChannel(CHANNEL, "Voice mode", NotificationManager.IMPORTANCE_LOW))
        }
        // The time shows only for a positive startedAt and counts up only once connected. For
        // example, startedAt 0 shows no time at all, while a connecting session shows a fixed
        // time.
        val notification = NotificationCompat.Builder(this, CHANNEL)
            .setSmallIcon(android.R.drawable.ic_btn_speak_now)
            .setContentTitle(if (connected) "Voice mode" else "Voice mode: connecting")
            .setContentText(if (muted) "Microphone muted" else "Listening")
            .setOngoing(true)
            .setShowWhen(startedAt > 0L)
            .setWhen(startedAt)
            .setUsesChronometer(connected && startedAt > 0L)
            .build()
        // Reusing NOTIFICATION_ID replaces the earlier notification rather than adding another
        // one.
        startForeground(NOTIFICATION_ID, notification)
        return START_NOT_STICKY
    }

    companion object {
        const val CHANNEL = "voice_mode"
        const val NOTIFICATION_ID = 4201
        const val EXTRA_MUTED = "muted"
        const val EXTRA_CONNECTED = "connected"
        const val EXTRA_STARTED_AT = "started_at"

        /** Starts the service or updates its notification; from the background as a foreground service. */
        fun start(context: Context, muted: Boolean, connected: Boolean, startedAt: Long, appInForeground: Boolean) {
            val intent = Intent(context, GrokVoiceService::class.java)
                .putExtra(EXTRA_MUTED, muted)
                .putExtra(EXTRA_CONNECTED, connected)
                .putExtra(EXTRA_STARTED_AT, startedAt)
            // startForegroundService requires the service to call startForeground, which
            // onStartCommand always does; a plain startService is used while the app is in the
            // foreground.
            if (appInForeground) context.startService(intent) else ContextCompat.startForegroundService(context, intent)
        }
    }
}
