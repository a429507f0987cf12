/*
 * Adapts one SignInCallbacks method into a no-argument function, picked by an integer code fixed
 * at construction; each invoke runs that callback and returns Unit.
 */
package app.home;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import app.session.ProviderType;

public final class SignInActionInvoker implements Function0 {
    public final int action;
    public final SignInCallbacks callbacks;

    public SignInActionInvoker(SignInCallbacks signInCallbacks, int action) {
        this.action = action;
        this.callbacks = signInCallbacks;
    }

    @Override
    public final Object invoke() {
        Unit unit = kotlin.Unit.INSTANCE;
        SignInCallbacks signInCallbacks = this.callbacks;
        // Codes 0 to 5 map to back, forgot password, sign up, submit, continue and provider X; any
        // other code, negative ones included, calls onCancel.
        switch (this.action) {
            case 0:
                signInCallbacks.onBack();
                return unit;
            case 1:
                signInCallbacks.onForgotPassword();
                return unit;
            case 2:
                signInCallbacks.onSignUpClick();
                return unit;
            case 3:
                signInCallbacks.onSubmit();
                return unit;
            case 4:
                signInCallbacks.onContinue();
                return unit;
            case 5:
                ProviderType providerType = ProviderType.X;
                // Provider X is chosen with no email, passed as null.
                signInCallbacks.onProviderSelected(ProviderType.X, null);
                return unit;
            default:
                signInCallbacks.onCancel();
                return unit;
        }
    }
}
