/*
 * Stops the voice foreground service with an explicit intent that names its class on the given
 * context.
 */
package app.service

import ai.x.grok.voice.service.GrokVoiceService
import android.content.Context
import android.content.Intent

/** Starts and stops the voice session's foreground service on [context]. */
class ServiceLauncher(val context: Context) {
    fun stopService() {
        context.stopService(Intent(context, GrokVoiceService::class.java))
    }
}
