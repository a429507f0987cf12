package app.di

import com.google.firebase.crashlytics.CustomKeysAndValues
import com.google.firebase.crashlytics.FirebaseCrashlytics as ComposeHelpers
import logging.LogException
import logging.LogLevel
import logging.Logger
import java.util.HashMap

/**
 * Every level goes to the crash reporter. debug, warn and info all queue one log line on the
 * reporter's common worker, and flush does nothing.
 */
object AppLogger : Logger {
    override val level = LogLevel.Debug

    override fun debug(tag: String?, message: String) {
        val reporter = ComposeHelpers.getInstance()
        val line = "$tag $message"
        reporter.log(line)
    }

    override fun warn(tag: String?, throwable: IllegalArgumentException?, message: String?) {
        val reporter = ComposeHelpers.getInstance()
        val line = "$tag $message"
        reporter.log(line)
        // The line above is always queued. The throwable is recorded only when it is non-null.
        if (throwable != null) {
            ComposeHelpers.getInstance().recordException(throwable)
        }
    }

    override fun info(tag: String?, message: String, throwable: Exception?) {
        val reporter = ComposeHelpers.getInstance()
        val line = "$tag $message"
        reporter.log(line)
        if (throwable != null) {
            ComposeHelpers.getInstance().recordException(throwable)
        }
    }

    override fun flush(message: String) {
    }

    /**
     * tag and message become custom keys only when they are non-null, so the map is empty if both
     * are null. Without a throwable the reporter records nothing.
     */
    override fun error(tag: String?, throwable: LogException?, message: String?) {
        val customKeys = HashMap<String, String>()
        if (tag != null) {
            customKeys["tag"] = tag
        }
        if (message != null) {
            customKeys["message"] = message
        }
        val keys = CustomKeysAndValues.Builder().apply { customKeys.forEach { (key, value) -> putString(key, value) } }.build()
        ComposeHelpers.getInstance().setCustomKeys(keys)
        throwable?.let { ComposeHelpers.getInstance().recordException(it) }
    }
}
