/*
 * Checks LoggerRegistry's message formatting and the way callers send a line only to registered
 * loggers whose level admits it. A Recorder writes each call it gets as a line holding a level
 * letter, the tag and the text, so a test can see which logger method each log form reached. The
 * second test registers a Debug logger and a Warn logger and calls log in three forms, each after
 * its own level filter. The Warn logger must get only the error line.
 */
package logging

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

class LoggerRegistryTest {
    /**
     * Records a line for each logger method it receives; for error it writes the exception's
     * message instead of the text argument, and flush records nothing.
     */
    private class Recorder(override val level: LogLevel) : Logger {
        val lines = ArrayList<String>()
        override fun debug(flowName: String?, text: String) { lines += "D $flowName $text" }
        override fun info(tag: String?, message: String, throwable: Exception?) { lines += "I $tag $message" }
        override fun warn(tag: String?, throwable: IllegalArgumentException?, message: String?) { lines += "W $tag $message" }
        override fun error(flowName: String?, throwable: LogException?, text: String?) { lines += "E $flowName ${throwable?.message}" }
        override fun flush(message: String) {}
    }

    /**
     * loggers is a registry shared by all tests, cleared after each so recorders do not leak
     * between them.
     */
    @After fun clear() = LoggerRegistry.loggers.clear()

    @Test fun formatMessageJoinsTheTagAndMessageThatAreThere() {
        assertEquals("VideoDownload: Couldn't start", LoggerRegistry.formatMessage("VideoDownload", "Couldn't start"))
        // With a null tag the result is the message alone, with no separator.
        assertEquals("No credentials found", LoggerRegistry.format(null, "No credentials found"))
        // Both parts null give an empty string.
        assertEquals("", LoggerRegistry.formatMessage(null, null))
    }

    @Test fun callersReachOnlyLoggersWhoseLevelAdmitsTheLineAndTheFormTheyCall() {
        val verbose = Recorder(LogLevel.Debug)
        val quiet = Recorder(LogLevel.Warn)
        LoggerRegistry.loggers["verbose"] = verbose
        LoggerRegistry.loggers["quiet"] = quiet
        // The callers' forms: filter by level, then log(tag, message) / log(null, message, null) / log(tag, exception, message).
        LoggerRegistry.loggers.values.filter { it.minLevel <= LogLevel.Debug }.forEach { it.log("Tag", "opened") }
        // The form with a null tag and a null exception reaches info, recorded with the tag
        // written as null.
        LoggerRegistry.loggers.values.filter { it.level() <= LogLevel.Info }.forEach { it.log(null, "rated", null) }
        // The exception's message is the formatted "Tag: failed", and that is what the error line
        // records.
        val exception = LogException(LoggerRegistry.formatMessage("Tag", "failed"), null)
        LoggerRegistry.loggers.values.filter { it.level <= LogLevel.Error }.forEach { it.log("Tag", exception, "failed") }
        // The Warn recorder is admitted only by the Error filter, so it holds the error line
        // alone.
        assertEquals(listOf("D Tag opened", "I null rated", "E Tag Tag: failed"), verbose.lines)
        assertEquals(listOf("E Tag Tag: failed"), quiet.lines)
    }
}
