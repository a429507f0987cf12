/*
 * Provides the launcher for the voice foreground service.
 */
package voiceservice

import android.content.Context
import app.service.ServiceLauncher
import javax.inject.Provider

/** Starts and stops the voice session's foreground service (app.service.ServiceLauncher). */
typealias VoiceServiceManager = ServiceLauncher

/** The voice service's manager on the app's context; a new one on each get. */
class GrokVoiceServiceManagerFactory(private val context: Context) : Provider<VoiceServiceManager> {
    /**
     * Every get builds a new launcher on the same context held since construction.
     */
    override fun get(): VoiceServiceManager = ServiceLauncher(context)
}
