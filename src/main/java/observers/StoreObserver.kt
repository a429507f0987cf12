package observers

/** Tells [onChange] of changes to a field store, for its owner. */
class StoreObserver(val owner: Any?, val store: MutableMap<String, Any?>, val onChange: () -> Unit)
