/*
 * Declares one log destination: four level methods and a flush, alias members that forward to
 * them, and a companion that forwards to LoggerRegistry.
 */
package logging

/** One destination of the app's log lines, registered in [LoggerRegistry.loggers]. */
interface Logger {
    /** The lowest level this logger takes. */
    val level: LogLevel

    fun debug(flowName: String?, text: String)

    fun info(tag: String?, message: String, throwable: Exception?)

    fun warn(tag: String?, throwable: IllegalArgumentException?, message: String?)

    fun error(flowName: String?, throwable: LogException?, text: String?)

    fun flush(message: String)

    // The same members under the other names the callers use.
    val minLevel get() = level

    val minSeverity get() = level

    fun level() = level

    fun minLevel() = level

    fun minSeverity() = level

    /**
     * The log overloads pick a level by their arguments: two strings go to debug, an Exception to
     * info and a LogException to error. For example, log("Net", "up") calls debug("Net", "up").
     */
    fun log(tag: String? = null, message: String) = debug(tag, message)

    fun log(tag: String?, message: String, throwable: Exception?) = info(tag, message, throwable)

    fun log(tag: String?, throwable: LogException?, message: String?) = error(tag, throwable, message)

    fun write(tag: String?, throwable: LogException?, message: String?) = error(tag, throwable, message)

    /** Callers that name the registry `Logger`. */
    companion object {
        // Returns the registry's own map, so a change made through it changes the registry.
        val writers get() = LoggerRegistry.loggers

        fun message(tag: String?, message: String?) = LoggerRegistry.formatMessage(tag, message)

        fun formatMessage(tag: String?, message: String?) = LoggerRegistry.formatMessage(tag, message)
    }
}
