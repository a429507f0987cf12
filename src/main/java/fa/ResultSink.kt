package fa

/** The imagine socket's callback holder: the listener reaches its socket (the target) through it. */
class ResultSink(@JvmField val target: Any?)
