/*
 * Declaration order gives the ordinals, from Debug at 0 to Error at 3.
 */
package logging

/** The level of a log line, from the most to the least talkative; a logger takes the lines at or above its own. */
enum class LogLevel {
    Debug,
    Info,
    Warn,
    Error,
}
