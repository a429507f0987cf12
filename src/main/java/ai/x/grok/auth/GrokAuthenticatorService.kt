/*
 * Android service that builds its authenticator in onCreate and returns that authenticator's
 * binder from onBind, logging each bind at debug level.
 */
package ai.x.grok.auth

import android.app.Service
import android.content.Intent
import android.os.IBinder
import logging.LogException
import logging.LogLevel
import logging.LoggerRegistry

public class GrokAuthenticatorService : Service() {

    /**
     * Assigned in onCreate; a read before that throws UninitializedPropertyAccessException, which
     * onBind catches.
     */
    internal lateinit var authenticator: GrokAuthenticator

    override fun onCreate() {
        super.onCreate()
        authenticator = GrokAuthenticator(this)
    }

    override fun onBind(intent: Intent?): IBinder? {
        return try {
            // Only registered loggers whose minimum level is Debug or lower receive the message.
            LoggerRegistry.loggers.values
                .filter { it.minLevel <= LogLevel.Debug }
                .forEach { it.debug(null, "GrokAuthenticator onBind") }
            authenticator.asBinder()
        } catch (e: UninitializedPropertyAccessException) {
            // No authenticator was set: report it and expose no binder.
            val message = LoggerRegistry.formatMessage(null, "GrokAuthenticator was not injected")
            val exception = LogException(message, e)
            LoggerRegistry.loggers.values
                .filter { it.minLevel <= LogLevel.Error }
                .forEach { it.error(null, exception, "GrokAuthenticator was not injected") }
            // Returning null gives the binding client no interface to call.
            null
        }
    }
}
