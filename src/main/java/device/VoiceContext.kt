/*
 * Wraps the application context for voice mode in two layers: a holder built from the context
 * given to its factory, and a voice context factory built from whatever holder its provider
 * yields.
 */
package device

import android.content.Context
import javax.inject.Provider

/** The application context, held for the voice mode's classes: the first commit's [app.otp.AppContextHolder]. */
typealias AppContextHolder = app.otp.AppContextHolder

class AppContextHolderFactory(private val context: Context) : Provider<AppContextHolder> {
    override fun get(): AppContextHolder = AppContextHolder(context)
}

/** What voice mode runs in: the application context it starts its audio and service on. */
class VoiceContextFactory(val appContextHolder: AppContextHolder)

class VoiceContextFactoryProvider(private val appContextHolder: Provider<AppContextHolder>) : Provider<VoiceContextFactory> {
    override fun get(): VoiceContextFactory = VoiceContextFactory(appContextHolder.get())
}
