package app.async

/**
 * Read tracking of the state-flow delegates of this package: while [trackingEnabled] is true on a
 * thread, a delegate read there records itself in [lastAccessed].
 */
object ComposeHelpers {
    val trackingEnabled: ThreadLocal<Boolean?> = ThreadLocal()
    val lastAccessed: ThreadLocal<Any?> = ThreadLocal()
}
