package qd

// The logging classes live in package `logging`; these are their names here.
typealias LogLevel = logging.LogLevel
typealias LogException = logging.LogException
typealias LoggerRegistry = logging.LoggerRegistry
typealias a_2 = logging.LogLevel
typealias b_2 = logging.LogException
typealias c_2 = logging.LoggerRegistry
typealias d_2 = logging.Logger
