package app.signin

import app.credential.Credential
import app.feedback.FeatureConfigRepository
import app.googleid.GoogleIdOption
import app.googleid.IdOption
import app.googleid.SignInCredential
import app.googleid.SignInRequest
import app.home.CitationClickedEvent
import app.home.ConnectionState
import app.home.ItemCopyEvent
import app.home.OpenGoogleLogin
import app.home.SignInCallbacks
import app.home.SignInConfig
import app.home.refreshLoginState
import app.session.ProviderType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/** What the sign-in screen's view model is built with; the graph hands it wrapped in [app.home.SignInSettings]. */
class SignInDependencies(
    override val mainContext: CoroutineContext,
    override val sessionCookieStorage: SessionCookieStorage,
    override val featureConfigRepository: FeatureConfigRepository,
) : SignInConfig

/**
 * The sign-in screen's state ([loginState]) and actions. Google is asked through the sign-in
 * service where the screen runs ([OpenGoogleLogin], a side effect); the Google account it hands
 * back becomes the app's account in the device's account store. [onClose] leaves the screen.
 */
class SignInViewModel(
    dependencies: SignInConfig,
    private val onClose: () -> Unit,
) : SignInCallbacks {
    private val scope = CoroutineScope(dependencies.mainContext + SupervisorJob())
    private val sessionCookieStorage = dependencies.sessionCookieStorage
    val featureConfig: FeatureConfigRepository = dependencies.featureConfigRepository
    val loginState = MutableStateFlow(ConnectionState())
    private val sideEffects = Channel<CitationClickedEvent>(Channel.BUFFERED)

    init {
        scope.launch { refreshLoginState() }
    }

    override fun getState(): StateFlow<ConnectionState> = loginState

    override fun getSideEffects(): Flow<CitationClickedEvent> = sideEffects.receiveAsFlow()

    override fun onProviderSelected(provider: ProviderType, email: String?) {
        // Only Google has a sign-in service here; e-mail and X need the backend's auth service.
        if (provider != ProviderType.GOOGLE || loginState.value.source.enabled) return
        loginState.update { it.copy(source = it.source.copy(enabled = true)) }
        val option = GoogleIdOption(SERVER_CLIENT_ID, filterByAuthorizedAccounts = false)
        sideEffects.trySend(OpenGoogleLogin(SignInRequest(listOf(option)), option))
    }

    override fun onCredentialReceived(credential: Credential) {
        if (credential !is SignInCredential) {
            onSignInFailed(null, null, IllegalArgumentException("Unexpected credential type: ${credential.type}"))
            return
        }
        sessionCookieStorage.store(credential.id, credential.id, credential.displayName, credential.idToken)
        loginState.update { it.copy(source = it.source.copy(enabled = false)) }
    }

    override fun onSignInFailed(googleIdOption: IdOption?, credential: SignInCredential?, exception: Exception) {
        loginState.update { it.copy(source = it.source.copy(enabled = false)) }
    }

    override fun onEvent(event: ItemCopyEvent) {
        loginState.update { it.copy(chat = null) }
    }

    override fun onBack() = onClose()

    override fun onCancel() = onClose()

    override fun onDismiss() = onClose()

    // The e-mail form and the account creation belong to the e-mail sign-in, which needs the
    // backend's auth service.
    override fun onContinue() = Unit

    override fun onEmailChanged(email: String) = Unit

    override fun onForgotPassword() = Unit

    override fun onRetry() = Unit

    override fun onSignUpClick() = Unit

    override fun onSubmit() = Unit

    override fun onCleared() {
        scope.cancel()
    }

    companion object {
        /** The app's server client id that the Google ID token is issued for. */
        const val SERVER_CLIENT_ID = "app.example"
    }
}
