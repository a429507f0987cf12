/*
 * Composes the sign-in screen from the callbacks' state flow and chooses one of three bodies for
 * it. The flow is mirrored into a Compose state so the scaffold recomposes on each emission. A
 * second effect runs the side-effect coroutine for as long as the screen stays composed.
 */
package app.home

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.platform.LocalContext
import app.indicator.Indicator
import app.ui4.ScreenComposables

/**
 * The sign-in screen of [callbacks]: the top bar ([SignInScaffoldLambda] 0, its actions the close
 * action of [ScaffoldSlotLambda] 0) over the list of the header, the provider rows and the terms
 * ([ScaffoldSlotLambda] 1), or the e-mail sign-in's section ([ScreenComposables.SectionContent],
 * its failure in [SignInScaffoldLambda] 1) and code entry ([VerificationCode]). While shown it carries out the
 * view model's side effects ([StartupLoadCoroutine]).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun SignInScreen(callbacks: SignInCallbacks, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    // Seeded from the flow's current value, so the first frame shows real state before collection
    // starts. Keying remember on callbacks resets the state when the callbacks object changes.
    val uiState = remember(callbacks) { mutableStateOf(callbacks.getState().value) }
    LaunchedEffect(callbacks) { callbacks.getState().collect { uiState.value = it } }
    // Keyed on both callbacks and context, so a new context cancels the side-effect coroutine and
    // restarts it with that context.
    LaunchedEffect(callbacks, context) { StartupLoadCoroutine(callbacks, context).invoke(this) }
    Scaffold(
        modifier,
        topBar = { SignInScaffoldLambda(uiState, callbacks, 0).invoke(currentComposer, 0) },
    ) { padding ->
        val state = uiState.value as ConnectionState
        // Verification comes before e-mail entry, so once a code is sent the code screen shows
        // even though the e-mail is still set. With neither set, the provider list shows.
        when {
            state.verification != null -> VerificationCode(state, callbacks as verification.VerificationActions, Modifier.padding(padding))
            state.emailEntry != null -> ScreenComposables.SectionContent(
                state, if (state.source.connected) Indicator.Busy else Indicator.Idle, Modifier.padding(padding),
                (callbacks as verification.VerificationActions)::onTryAnotherWay, callbacks::onRetry,
                SignInActionInvoker(callbacks, 3) as () -> Unit, callbacks::onEmailChanged,
            ) { SignInScaffoldLambda(uiState, callbacks, 1).invoke(currentComposer, 0) }
            else -> ScaffoldSlotLambda(callbacks, uiState).invoke(padding, currentComposer, 0)
        }
    }
}
