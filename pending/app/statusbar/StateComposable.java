package app.statusbar;

import Ue.J_2;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.D_2;

import app.dispatch4.z;

import kotlin.jvm.functions.Function2;

public final class StateComposable implements Function2 {
    public final int kind;
    public final SystemBarStyle state;
    public final D_2 lifecycleOwner;
    public final int changedFlags;

    public StateComposable(SystemBarStyle systemBarStyleState, D_2 lifecycleOwner, int changedFlags, int kind) {
        this.kind = kind;
        this.state = systemBarStyleState;
        this.lifecycleOwner = lifecycleOwner;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        // Both branches make the identical call, so kind does not change behaviour here.
        switch (kind) {
            case 0: {
                // Bit 0 is ORed into the caller's flags before z.C converts them.
                StatusBarKt.applyStatusBarStyle(this.state, this.lifecycleOwner, composer, z.C(this.changedFlags | 1));
                return J_2.a;
            }
            default: {
                StatusBarKt.applyStatusBarStyle(this.state, this.lifecycleOwner, composer, z.C(this.changedFlags | 1));
                return J_2.a;
            }
        }
    }
}
