/*
 * Drives the sign-in screen through one MutableStateFlow of ConnectionState, changed by atomic
 * update calls, plus a buffered channel of one-time side effects. The Google path sets the
 * source's enabled flag while the picker is open and clears it when a credential or a failure
 * comes back. The e-mail path sets the connected flag while a backend call runs. sendCode requests
 * a code and opens the code entry; onVerify checks the typed code and then stores the session,
 * shows the account's other sign-in methods, or shows the error. All work runs in a scope owned
 * here, which onCleared cancels.
 */
package app.signin

import app.chat.ui2.toSignInResult
import app.credential.Credential
import app.feedback.FeatureConfigRepository
import app.googleid.GoogleIdOption
import app.googleid.IdOption
import app.googleid.SignInCredential
import app.googleid.SignInRequest
import app.home.CitationClickedEvent
import app.home.ConnectionState
import app.home.ExistingSignInMethods
import app.home.ItemCopyEvent
import app.home.OpenGoogleLogin
import app.home.SignInCallbacks
import app.home.SignInConfig
import app.home.refreshLoginState
import app.result.ImageFailure
import app.result.ImageSuccess
import app.session.ProviderType
import app.feedback.AnalyticsTracker
import app.ui.support.executeGrpcCall
import auth.StartEmailSignInRequest
import auth.VerifyEmailCodeRequest
import app.auth2.OfferRepository
import app.ui.library.DateFormatter
import credentials.CredentialsRepository
import javax.inject.Provider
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
import signin.OAuthChallenge
import signin.SignedIn
import verification.CodeEntry
import verification.VerificationActions
import verification.VerificationState

/**
 * What the sign-in screen's view model is built with, as the graphs hand it (wrapped in
 * [app.home.SignInSettings]); the account store and the MFA dates' formatter are not read yet.
 */
class SignInDependencies(
    override val mainContext: Provider<CoroutineContext>,
    override val authService: Provider<OfferRepository>,
    val credentialsRepository: Provider<CredentialsRepository>,
    override val sessionCookieStorage: Provider<SessionCookieStorage>,
    override val grokAnalytics: Provider<out AnalyticsTracker>,
    override val featureConfigRepository: Provider<FeatureConfigRepository>,
    val grokMfaDateFormatter: Provider<DateFormatter>,
) : SignInConfig

/**
 * The sign-in screen's state ([loginState]) and actions. Google is asked through the sign-in
 * service where the screen runs ([OpenGoogleLogin], a side effect); the Google account it hands
 * back becomes the app's account in the device's account store. E-mail asks the backend's auth
 * frontend to send a code to the address, then checks the code typed ([VerificationActions]); the
 * session it answers ([toSignInResult]) becomes the app's account the same way. [onClose] leaves the screen.
 */
class SignInViewModel(
    dependencies: SignInConfig,
    private val onClose: () -> Unit,
) : SignInCallbacks, VerificationActions {
    /**
     * The auth frontend is taken from the offer repository's registry once, at construction.
     */
    private val authFrontend = dependencies.authService.get().registry.authFrontend
    private val analytics = dependencies.grokAnalytics.get()
    /**
     * The SupervisorJob keeps one failed launch from cancelling the others.
     */
    private val scope = CoroutineScope(dependencies.mainContext.get() + SupervisorJob())
    private val sessionCookieStorage = dependencies.sessionCookieStorage.get()
    val featureConfig: FeatureConfigRepository = dependencies.featureConfigRepository.get()
    val loginState = MutableStateFlow(ConnectionState())
    /**
     * The buffer lets trySend from a plain callback succeed before the screen collects; a full
     * buffer makes trySend fail and the effect is dropped.
     */
    private val sideEffects = Channel<CitationClickedEvent>(Channel.BUFFERED)

    init {
        // Runs refreshLoginState once, in this model's scope, as soon as the model exists.
        scope.launch { refreshLoginState() }
    }

    override fun getState(): StateFlow<ConnectionState> = loginState

    /**
     * Each effect is received by one collector and consumed; effects are not replayed.
     */
    override fun getSideEffects(): Flow<CitationClickedEvent> = sideEffects.receiveAsFlow()

    override fun onProviderSelected(provider: ProviderType, email: String?) {
        // X signs in through the OAuth callback, which the app does not take yet.
        if (provider == ProviderType.EMAIL) {
            // A null address opens the e-mail form empty; a given address is sent a code at once.
            if (email == null) loginState.update { it.copy(emailEntry = "") } else sendCode(email)
            return
        }
        // The enabled flag marks the Google picker as open, so a second tap while it is open is
        // ignored. X also returns here.
        if (provider != ProviderType.GOOGLE || loginState.value.source.enabled) return
        loginState.update { it.copy(source = it.source.copy(enabled = true)) }
        val option = GoogleIdOption(SERVER_CLIENT_ID, filterByAuthorizedAccounts = false)
        // The screen performs the request and reports back through onCredentialReceived or
        // onSignInFailed.
        sideEffects.trySend(OpenGoogleLogin(SignInRequest(listOf(option)), option))
    }

    override fun onCredentialReceived(credential: Credential) {
        // Any credential other than a SignInCredential is reported as a failure, which clears the
        // picker mark.
        if (credential !is SignInCredential) {
            onSignInFailed(null, null, IllegalArgumentException("Unexpected credential type: ${credential.type}"))
            return
        }
        // The credential's id is passed as both the user id and the e-mail, so the stored account
        // is named by it.
        sessionCookieStorage.store(credential.id, credential.id, credential.displayName, credential.idToken)
        loginState.update { it.copy(source = it.source.copy(enabled = false)) }
    }

    override fun onSignInFailed(googleIdOption: IdOption?, credential: SignInCredential?, exception: Exception) {
        // The exception is not shown; the only effect is clearing the picker mark so that Google
        // can be chosen again.
        loginState.update { it.copy(source = it.source.copy(enabled = false)) }
    }

    override fun onEvent(event: ItemCopyEvent) {
        // Clears the chat field, which also removes an ExistingSignInMethods list that onVerify
        // put there.
        loginState.update { it.copy(chat = null) }
    }

    /**
     * Back, cancel and dismiss all leave the screen in the same way.
     */
    override fun onBack() = onClose()

    override fun onCancel() = onClose()

    override fun onDismiss() = onClose()

    // Account creation and password reset belong to a password sign-in, which the app has not.
    override fun onContinue() = Unit

    override fun onEmailChanged(email: String) {
        // Only stores the typed text; nothing is sent until onSubmit.
        loginState.update { it.copy(emailEntry = email) }
    }

    override fun onForgotPassword() = Unit

    /** Sends a code to the address as typed again, after a failure. */
    override fun onRetry() = onSubmit()

    override fun onSignUpClick() = Unit

    override fun onSubmit() {
        // With no address on the form, submitting does nothing.
        loginState.value.emailEntry?.let(::sendCode)
    }

    override fun onCodeChanged(code: String) {
        // Edits the code only while a code entry exists; without verification state the field
        // stays null.
        loginState.update { state -> state.copy(verification = state.verification?.let { it.copy(codeEntry = it.codeEntry?.copy(code = code)) }) }
    }

    override fun onResendCode() {
        // Resends to the address the code entry was opened for, not to the text currently typed.
        loginState.value.verification?.codeEntry?.target?.let(::sendCode)
    }

    override fun onVerify() {
        val state = loginState.value
        val entry = state.verification?.codeEntry ?: return
        val email = entry.target ?: return
        // Verification needs an entry with its target, a code of exactly CODE_LENGTH characters
        // and no call already running. A 5-character code, for example, returns here.
        if (entry.code.length != CODE_LENGTH || state.source.connected) return
        // Marks the call as running and clears any previous error before launching.
        setEmailProgress(true, null)
        scope.launch {
            // Its answer is either an ImageSuccess or an ImageFailure, and the code below branches
            // on which.
            val answer = authFrontend.executeGrpcCall(null, analytics, "verify_email_code") {
                VerifyEmailCode().execute(VerifyEmailCodeRequest(email, entry.code))
            }
            // A successful answer is turned into a sign-in outcome; a failure passes through
            // unchanged.
            val result = if (answer is ImageSuccess) toSignInResult(answer.value) else answer
            // The value is null for a failure, so a failure falls to the last branch.
            when (val value = (result as? ImageSuccess)?.value) {
                is SignedIn -> {
                    // E-mail sign-in stores the session cookie as the account's token, with no
                    // display name.
                    sessionCookieStorage.store(value.session.userId, email, null, value.session.cookie)
                    // Ends the running mark and removes the form and the code entry, which returns
                    // the screen to its first view.
                    loginState.update { it.copy(source = it.source.copy(connected = false), emailEntry = null, verification = null) }
                }
                // The account signs in another way: its ways are offered in place of the provider rows.
                is OAuthChallenge -> loginState.update {
                    it.copy(source = it.source.copy(connected = false), emailEntry = null, verification = null,
                        chat = ExistingSignInMethods(email, value.methods))
                }
                else -> setEmailProgress(false, (result as ImageFailure).failure)
            }
        }
    }

    /** Leaves the code entry for the sign-in's ways. */
    override fun onTryAnotherWay() {
        // Keeps the running mark and the error as they are; only the form and the code entry go.
        loginState.update { it.copy(emailEntry = null, verification = null) }
    }

    /** Asks the backend to send a code to [email]; the code entry follows, or the failure shows on the form. */
    private fun sendCode(email: String) {
        // A call that is already running makes this a no-op, so a double tap sends one code.
        if (loginState.value.source.connected) return
        setEmailProgress(true, null)
        scope.launch {
            val answer = authFrontend.executeGrpcCall(null, analytics, "start_email_sign_in") {
                StartEmailSignIn().execute(StartEmailSignInRequest(email))
            }
            // On failure, the address stays on the form together with the error, ready for
            // onRetry.
            if (answer is ImageFailure) {
                loginState.update { it.copy(emailEntry = email, source = it.source.copy(connected = false), error = answer.failure) }
            } else {
                loginState.update {
                    // On success, the code entry opens for this address, which onResendCode and
                    // onVerify later read, and the error is cleared.
                    it.copy(emailEntry = email, verification = VerificationState(CodeEntry(email)), source = it.source.copy(connected = false), error = null)
                }
            }
        }
    }

    private fun setEmailProgress(connected: Boolean, error: String?) {
        // Writes the running mark and the error in a single update.
        loginState.update { it.copy(source = it.source.copy(connected = connected), error = error) }
    }

    override fun onCleared() {
        // Cancels every running call; launches made after this do not run.
        scope.cancel()
    }

    companion object {
        /** The app's server client id that the Google ID token is issued for. */
        const val SERVER_CLIENT_ID = "app.example"

        /** The length of the code the backend sends. */
        const val CODE_LENGTH = 6
    }
}
