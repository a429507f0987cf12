/*
 * Gives extra names to the registry, the exception and the level; each alias is the same type.
 */
package logging

// Other names of the logging classes in this package.
typealias Log = LoggerRegistry
typealias Loggers = LoggerRegistry
typealias Logging = LoggerRegistry
typealias LoggedException = LogException
typealias LogEntry = LogException
typealias Severity = LogLevel
