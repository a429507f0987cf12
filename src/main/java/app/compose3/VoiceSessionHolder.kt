package app.compose3

import kotlin.coroutines.CoroutineContext

/**
 * The feed repository's request tracker handle: whether the feed waits on a prompted group ([hasPendingPage]) and
 * the context its work runs in. The repository keeps it and reads neither.
 */
class VoiceSessionHolder(val hasPendingPage: () -> Boolean, val context: CoroutineContext)
