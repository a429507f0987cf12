package callbacks

/** A callback with no arguments (kotlin's Function0), as `cancel.CancellationHandler` takes it. */
typealias Callback2 = () -> Unit
