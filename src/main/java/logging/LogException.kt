package logging

/** Carries a line logged at Error, with its cause, to every logger that takes it. */
class LogException(message: String?, throwable: Throwable?) : Exception(message, throwable)
