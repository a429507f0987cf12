package app.home

import android.content.Context
import kotlinx.coroutines.CoroutineScope

class StartupLoadCoroutine(
    private val viewModel: SignInCallbacks,
    private val context: Context
) {
    suspend fun invoke(scope: CoroutineScope) {
        // Passes the view model's side effects with an AttachmentEvent that carries no first
        // value.
        If.B_2.i(viewModel.getSideEffects(), AttachmentEvent(null, context, viewModel))
    }
}
