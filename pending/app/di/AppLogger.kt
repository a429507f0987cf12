package app.di

import app.chat.search.StringUtils
import app.ui.compose.ComposeHelpers
import logging.LogException
import logging.LogLevel
import logging.Logger
import reportingcore.LogMessageTask
import reportingcore.ReportExceptionTask
import java.util.HashMap

/**
 * Every level goes to the crash reporter. debug, warn and info all queue one log line on the
 * reporter's common worker, and flush does nothing.
 */
object AppLogger : Logger {
    override val level = LogLevel.Debug

    override fun debug(tag: String?, message: String) {
        val reporter = ComposeHelpers.getCrashlytics()
        val line = StringUtils.join(tag, " ", message)
        val core = reporter.core
        // The timestamp counts milliseconds since the reporter core started. For example, a
        // startTime of 1000 and a current time of 4500 give 3500.
        val timestamp = System.currentTimeMillis() - core.startTime
        core.workers.common.submit(LogMessageTask(core, timestamp, line))
    }

    override fun warn(tag: String?, throwable: IllegalArgumentException?, message: String?) {
        val reporter = ComposeHelpers.getCrashlytics()
        val line = StringUtils.join(tag, " ", message)
        val core = reporter.core
        val timestamp = System.currentTimeMillis() - core.startTime
        core.workers.common.submit(LogMessageTask(core, timestamp, line))
        // The line above is always queued. The throwable is recorded only when it is non-null.
        if (throwable != null) {
            ComposeHelpers.getCrashlytics().record(throwable)
        }
    }

    override fun info(tag: String?, message: String, throwable: Exception?) {
        val reporter = ComposeHelpers.getCrashlytics()
        val line = StringUtils.join(tag, " ", message)
        val core = reporter.core
        val timestamp = System.currentTimeMillis() - core.startTime
        core.workers.common.submit(LogMessageTask(core, timestamp, line))
        if (throwable != null) {
            ComposeHelpers.getCrashlytics().record(throwable)
        }
    }

    override fun flush(message: String) {
    }

    /**
     * tag and message become custom keys only when they are non-null, so the map is empty if both
     * are null. The throwable is passed on even when it is null.
     */
    override fun error(tag: String?, throwable: LogException?, message: String?) {
        val customKeys = HashMap<String, String>()
        if (tag != null) {
            customKeys["tag"] = tag
        }
        if (message != null) {
            customKeys["message"] = message
        }
        val core = ComposeHelpers.getCrashlytics().core
        core.workers.common.submit(ReportExceptionTask(core, throwable, customKeys, 1))
    }
}
