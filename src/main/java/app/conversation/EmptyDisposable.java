/*
 * Supplies a DisposableEffectResult whose dispose does nothing, for effects needing no cleanup.
 */
package app.conversation;

import androidx.compose.runtime.DisposableEffectResult;

public final class EmptyDisposable implements DisposableEffectResult {


    public EmptyDisposable() {
    }

    @Override // androidx.compose.runtime.DisposableEffectResult
    public final void dispose() {
    }
}
