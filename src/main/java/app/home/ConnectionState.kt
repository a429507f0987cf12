package app.home

import app.session.ProviderType

/**
 * What the sign-in screen shows. [loginRequired] holds the inverse of the login-required gate
 * (see [refreshLoginState]) and shows the top bar's close action; [chat], when set, lists the ways
 * an existing account signs in in place of the provider rows; [source] tells which sign-in is on
 * its way. [emailEntry], when set, is the e-mail sign-in's address as typed (the e-mail form shows
 * in place of the list), [verification] the code entry once a code was sent to it, [error] the
 * e-mail sign-in's last failure.
 */
data class ConnectionState(
    val loginRequired: Boolean = false,
    val chat: ExistingSignInMethods? = null,
    val source: SignInProgress = SignInProgress(),
    val emailEntry: String? = null,
    val verification: verification.VerificationState? = null,
    val error: String? = null,
)

/** The ways an existing account ([email]) signs in. */
data class ExistingSignInMethods(val email: String, val methods: List<ProviderType>)

/**
 * The sign-in on its way, one flag per provider row: [enabled] Google (the first row), [connected]
 * e-mail (the second), [error] the X request waiting for its callback (the third), null when none.
 */
data class SignInProgress(
    val enabled: Boolean = false,
    val connected: Boolean = false,
    val error: Any? = null,
)

/** The events of the existing-account list. */
sealed interface ItemCopyEvent {
    /** The list is closed without a choice. */
    data object DismissExistingMethods : ItemCopyEvent

    /** A new account is wanted in place of the existing one. */
    data object CreateNewAccount : ItemCopyEvent
}

/** A one-off effect of the sign-in screen, carried out where the screen runs (see [AttachmentEvent]). */
abstract class CitationClickedEvent

/** The sign-in view model under the name the screen's coroutines use. */
typealias SignInViewModel = app.signin.SignInViewModel
