/*
 * Completes a callback with a TokenResult when an entry reaches status 4 and its token is present
 * and not expiring within the next hour. Any exception is passed straight to the callback, and the
 * method returns true.
 */
package transport;

import entries.InstallationEntry;

import tasks.CompletionCallback;

public final class TokenEventHandler implements StateListener {
    public final TokenValidator tokenValidator;
    public final CompletionCallback listener;

    public TokenEventHandler(TokenValidator tokenValidator, CompletionCallback completionCallback) {
        this.tokenValidator = tokenValidator;
        this.listener = completionCallback;
    }

    @Override
    public final boolean onException(Exception exc) {
        this.listener.trySetException(exc);
        return true;
    }

    @Override
    public final boolean onStateReached(InstallationEntry entry) {
        // For any other status, and for tokens that TokenValidator.isValid reports as missing or
        // near expiry, it returns false and leaves the callback pending.
        if (entry.status != 4 || this.tokenValidator.isValid(entry)) {
            return false;
        }
        CompletionCallback completionCallback = this.listener;
        String str = entry.token;
        if (str == null) {
            throw new NullPointerException("Null token");
        }
        completionCallback.setResult(new TokenResult(str, entry.expiresIn, entry.createdAt));
        return true;
    }
}
