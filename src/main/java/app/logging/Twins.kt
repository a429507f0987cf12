/*
 * Each alias is the same class as its target: Severity is LogLevel, LoggedException is
 * LogException, and Loggers, Logging and Logs are all LoggerRegistry.
 */
package app.logging

// The logging classes live in package `logging`; these are their names here.
typealias LogLevel = logging.LogLevel
typealias Severity = logging.LogLevel
typealias LogException = logging.LogException
typealias LoggedException = logging.LogException
typealias Logger = logging.Logger
typealias LoggerRegistry = logging.LoggerRegistry
typealias Loggers = logging.LoggerRegistry
typealias Logging = logging.LoggerRegistry
typealias Logs = logging.LoggerRegistry
