package app.conversation;

import app.dispatch4.Disposable;

/**
 * Disposable whose dispose does nothing. It suits callers that need a Disposable but have nothing
 * to release.
 */
public final class EmptyDisposable implements Disposable {


    public EmptyDisposable() {
    }

    @Override // app.dispatch4.Disposable
    public final void dispose() {
    }
}
