/*
 * Holds the registered loggers in one shared map and turns a tag and message into one line of
 * text; the other members are aliases of these two.
 */
package logging

/** The app's loggers by name. A line goes to each logger whose level is at or below the line's own. */
object LoggerRegistry {
    /**
     * A LinkedHashMap, so iteration visits the loggers in the order they were put.
     */
    @JvmField
    val loggers = LinkedHashMap<String, Logger>()

    /** The text of a [LogException]: the tag and the message that are not null, joined by ": ". */
    @JvmStatic
    fun formatMessage(tag: String?, message: String?): String = listOfNotNull(tag, message).joinToString(": ")

    // The same members under the other names the callers use.
    @JvmStatic
    val writers get() = loggers

    /**
     * These aliases only return formatMessage's text; for example, log("Net", "timeout") gives
     * "Net: timeout". None of them writes to a logger.
     */
    @JvmStatic
    fun format(tag: String?, message: String?) = formatMessage(tag, message)

    @JvmStatic
    fun formatTag(tag: String?, message: String?) = formatMessage(tag, message)

    @JvmStatic
    fun tag(tag: String?, message: String?) = formatMessage(tag, message)

    @JvmStatic
    fun message(tag: String?, message: String?) = formatMessage(tag, message)

    @JvmStatic
    fun log(tag: String?, message: String?) = formatMessage(tag, message)
}
