/*
 * Collects the side-effect flow with collectLatest, so the AttachmentEvent handler, built with the
 * context and callbacks, is cancelled for an older effect whenever a newer one arrives.
 */
package app.home

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class StartupLoadCoroutine(
    private val viewModel: SignInCallbacks,
    private val context: Context
) {
    suspend fun invoke(scope: CoroutineScope) {
        viewModel.getSideEffects().collectLatest(AttachmentEvent(null, context, viewModel))
    }
}
