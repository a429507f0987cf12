/*
 * Handles uncaught exceptions. On an API 28 null pointer crash it first sends a dump of the app's
 * view hierarchy to the crash reporter as a custom key and as a log line, then passes the crash
 * on.
 */
package app.di

import ai.x.grok.GrokApplication
import android.os.Build
import com.google.firebase.crashlytics.FirebaseCrashlytics as ComposeHelpers
import diagnostics.ComposeUtils

class CrashHandler(private val app: GrokApplication, private val defaultHandler: Thread.UncaughtExceptionHandler?) : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        // On API 28, attach a view hierarchy dump to null pointer crashes
        if (Build.VERSION.SDK_INT == 28 && throwable is NullPointerException) {
            val hierarchy = ComposeUtils.dumpViewHierarchy(app)
            ComposeHelpers.getInstance().setCustomKey("view_dump", hierarchy)
            ComposeHelpers.getInstance().log(hierarchy)
        }
        // Uses the wrapped handler if present, else the thread default, and rethrows when neither
        // exists.
        defaultHandler?.uncaughtException(thread, throwable) ?: Thread.getDefaultUncaughtExceptionHandler()?.uncaughtException(thread, throwable) ?: throw throwable
    }
}
