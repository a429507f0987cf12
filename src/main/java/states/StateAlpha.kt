package states

/** The opacity of an item by its state: a locked one is dimmed. */
fun stateAlpha(isLocked: Boolean): Float = if (isLocked) 0.5f else 1f
