/*
 * Function2 that runs one of two status-bar composables with a Composer: kind 0 picks
 * applyStatusBarOnly, and any other kind picks applyStatusBarAndNavigation.
 */
package app.statusbar;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.LifecycleOwner;


import kotlin.jvm.functions.Function2;

public final class LifecycleComposable implements Function2 {
    public final int kind;
    public final LifecycleOwner lifecycleOwner;
    public final int changedFlags;

    public LifecycleComposable(LifecycleOwner lifecycleOwner, int changedFlags, int kind) {
        this.kind = kind;
        this.lifecycleOwner = lifecycleOwner;
        this.changedFlags = changedFlags;
    }

    /**
     * Only the first argument is used, as the Composer, and the second is ignored. The stored
     * changedFlags get their low bit set and pass through updateChangedFlags before being handed
     * on, and Unit is returned.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        switch (kind) {
            case 0: {
                StatusBarKtKt.applyStatusBarOnly(this.lifecycleOwner, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return kotlin.Unit.INSTANCE;
            }
            default: {
                StatusBarKtKt.applyStatusBarAndNavigation(this.lifecycleOwner, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
