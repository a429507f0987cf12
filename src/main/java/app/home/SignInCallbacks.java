/*
 * Contract of the sign-in screen's handler: navigation, form, provider and credential callbacks, a
 * general onEvent, and getState and getSideEffects exposing a StateFlow and a Flow.
 */
package app.home;

import app.credential.Credential;
import app.googleid.IdOption;
import app.googleid.SignInCredential;
import app.scope.ScopedHandle;
import app.session.ProviderType;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

public interface SignInCallbacks extends ScopedHandle {
    void onBack();

    void onCancel();

    void onContinue();

    void onCredentialReceived(Credential credential);

    void onDismiss();

    void onEmailChanged(String email);

    void onEvent(ItemCopyEvent event);

    /** The sheet of the account's existing sign-in methods closed, or a new account chosen there. */
    default void onExistingSignInMethodsDismiss() {
        onEvent(ItemCopyEvent.DismissExistingMethods.INSTANCE);
    }

    /**
     * Like the dismiss default, sends a fixed ItemCopyEvent singleton to onEvent, so implementers
     * can handle both inside onEvent.
     */
    default void onExistingSignInCreateNewAccountSelected() {
        onEvent(ItemCopyEvent.CreateNewAccount.INSTANCE);
    }

    void onForgotPassword();

    /**
     * Email may be null: SignInActionInvoker passes null when selecting provider X.
     */
    void onProviderSelected(ProviderType provider, String email);

    void onRetry();

    void onSignInFailed(IdOption googleIdOption, SignInCredential credential, Exception exception);

    void onSignUpClick();

    void onSubmit();

    StateFlow getState();

    Flow getSideEffects();
}
