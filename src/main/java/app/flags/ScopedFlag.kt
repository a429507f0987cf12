package app.flags

import kotlinx.coroutines.CoroutineScope

/** A flag that lives as long as [scope]. */
class ScopedFlag(private val scope: CoroutineScope)
