package app.time

/**
 * The clock that time-keeping classes are built on (the suggestion cache is handed one); they
 * measure their spans with the monotonic time source, so nothing is read from it yet.
 */
class TimeProvider
