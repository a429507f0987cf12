package app.signin

import android.accounts.AccountManager
import app.di.AppGraph
import app.home.SignInActionInvoker
import app.home.StartupLoadCoroutine
import app.session.ProviderType
import credentials.CredentialsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn

/** The sign-in view model on the app's graph, driven directly. */
@RunWith(RobolectricTestRunner::class)
class SignInViewModelTest {
    private var closed = false
    /**
     * lazy, so the view model is built on first use inside a test, after the runner has set up the
     * application and the graph.
     */
    private val viewModel by lazy { SignInViewModel(AppGraph.component.signInSettings.get().config) { closed = true } }

    @Test
    fun theCloseActionShowsWhenTheLoginRequiredGateIsOff() {
        // The test waits for the loaded state to report loginRequired before it invokes the action
        // at index 0, which must call the close callback.
        AppGraph.waitFor { viewModel.loginState.value.loginRequired }

        SignInActionInvoker(viewModel, 0).invoke()
        assertTrue(closed)
    }

    @Test
    fun withoutAGoogleAccountTheSignInFailsAndStoresNoAccount() {
        val scope = CoroutineScope(Dispatchers.Main)
        // The startup load runs in its own Main scope, which is cancelled after the wait so it
        // does not outlive the test.
        scope.launch { StartupLoadCoroutine(viewModel, AppGraph.application).invoke(this) }
        viewModel.onProviderSelected(ProviderType.GOOGLE, null)
        // The source reads enabled right after selection; the wait below ends when the attempt
        // finishes and it turns off.
        assertTrue(viewModel.loginState.value.source.enabled)

        AppGraph.waitFor { !viewModel.loginState.value.source.enabled }
        scope.cancel()
        // A failed attempt must leave no account of the repository's type behind.
        assertEquals(0, AccountManager.get(AppGraph.application).getAccountsByType(CredentialsRepository.ACCOUNT_TYPE).size)
        assertFalse(closed)
    }

    @Test
    fun aWrongCodeShowsTheBackendsRefusalKeepsTheCodeEntryAndStoresNoAccount() {
        BackendStandIn().start().pointAppHere().use { standIn ->
            viewModel.onProviderSelected(ProviderType.EMAIL, "ada@example.com")
            AppGraph.waitFor { viewModel.loginState.value.verification != null }
            val sent = standIn.rpcs.signin.outbox.getValue("ada@example.com")
            // Picks a code that surely differs from the sent one: ones if the sent code is all
            // zeros, otherwise zeros.
            viewModel.onCodeChanged(if (sent == "000000") "111111" else "000000")
            viewModel.onVerify()

            AppGraph.waitFor { viewModel.loginState.value.error != null }
            // The error text serves as the assertion message, so a different refusal is printed in
            // full.
            assertTrue(viewModel.loginState.value.error!!, "wrong code" in viewModel.loginState.value.error!!)
            // The code entry stays, so the user can retry without requesting a new code.
            assertNotNull(viewModel.loginState.value.verification?.codeEntry)
            assertEquals(0, AccountManager.get(AppGraph.application).getAccountsByType(CredentialsRepository.ACCOUNT_TYPE).size)
        }
    }
}
