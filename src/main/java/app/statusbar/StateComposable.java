/*
 * Function2 that calls applyStatusBarStyle with the stored state, the lifecycle owner and the
 * Composer passed as first argument.
 */
package app.statusbar;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.LifecycleOwner;


import kotlin.jvm.functions.Function2;

public final class StateComposable implements Function2 {
    public final int kind;
    public final LibraryViewModel state;
    public final LifecycleOwner lifecycleOwner;
    public final int changedFlags;

    public StateComposable(LibraryViewModel systemBarStyleState, LifecycleOwner lifecycleOwner, int changedFlags, int kind) {
        this.kind = kind;
        this.state = systemBarStyleState;
        this.lifecycleOwner = lifecycleOwner;
        this.changedFlags = changedFlags;
    }

    /**
     * Both switch branches make the same call, so kind does not change the outcome. The second
     * argument is unused, changedFlags is ORed with 1 and run through updateChangedFlags before
     * the call, and Unit is returned.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        switch (kind) {
            case 0: {
                StatusBarKtKt.applyStatusBarStyle(this.state, this.lifecycleOwner, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return kotlin.Unit.INSTANCE;
            }
            default: {
                StatusBarKtKt.applyStatusBarStyle(this.state, this.lifecycleOwner, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
