package app.events

/** An event as a flow carries it, unwrapped by the feed's mapped collector. */
data class EventWrapper(val event: Any?)
