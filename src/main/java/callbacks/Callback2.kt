package callbacks

/** A callback with no arguments (NAMES.md: kotlin's Function0), as `cancel.CancellationHandler` takes it. */
typealias Callback2 = () -> Unit
