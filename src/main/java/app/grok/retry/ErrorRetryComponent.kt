/*
 * Declares a retry screen's component and the holder it exposes. The holder carries the state, a
 * retrying flag and a scope, and its retry suspends on a given error.
 */
package app.grok.retry

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/**
 * A screen that offers a retry after a failure (app.voice.VoiceActionCallback, case 17, its only
 * caller): [stateHolder] holds its state and runs the retry. Nothing in the first commit's files
 * makes one yet.
 */
interface ErrorRetryComponent {
    val stateHolder: ErrorRetryStateHolder
}

/** The screen's [state] (an [ErrorState] after a failure), whether a retry runs, and the scope it runs on. */
interface ErrorRetryStateHolder {
    /**
     * The state is typed as Any?, so readers must check for themselves whether a value is an
     * ErrorState.
     */
    val state: StateFlow<Any?>
    val isRetrying: Boolean
    val scope: CoroutineScope

    suspend fun retry(error: ErrorState)
}

/** A failure the screen shows; [retryAction] is the retry it offers, null where it offers none. */
interface ErrorState {
    val retryAction: (() -> Unit)?
}
