package app.home

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.platform.LocalContext

/**
 * The sign-in screen of [callbacks]: a top bar with the close action ([ScaffoldSlotLambda] 0) over
 * the list of the header, the provider rows and the terms ([ScaffoldSlotLambda] 1), or the e-mail
 * sign-in's form ([EmailForm]) and code entry ([VerificationCode]). While shown it carries out the
 * view model's side effects ([StartupLoadCoroutine]).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SignInScreen(callbacks: SignInCallbacks, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    val uiState = remember(callbacks) { mutableStateOf(callbacks.getState().value) }
    LaunchedEffect(callbacks) { callbacks.getState().collect { uiState.value = it } }
    LaunchedEffect(callbacks, context) { StartupLoadCoroutine(callbacks, context).invoke(this) }
    Scaffold(
        modifier,
        topBar = { TopAppBar(title = {}, actions = { ScaffoldSlotLambda(uiState, callbacks).invoke(this, currentComposer, 0) }) },
    ) { padding ->
        val state = uiState.value as ConnectionState
        when {
            state.verification != null -> VerificationCode(state, callbacks as verification.VerificationActions, Modifier.padding(padding))
            state.emailEntry != null -> EmailForm(state, callbacks, Modifier.padding(padding))
            else -> ScaffoldSlotLambda(callbacks, uiState).invoke(padding, currentComposer, 0)
        }
    }
}
