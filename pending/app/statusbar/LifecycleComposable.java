package app.statusbar;

import Ue.J_2;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.D_2;

import app.dispatch4.z;

import kotlin.jvm.functions.Function2;

public final class LifecycleComposable implements Function2 {
    public final int kind;
    public final D_2 lifecycleOwner;
    public final int changedFlags;

    public LifecycleComposable(D_2 lifecycleOwner, int changedFlags, int kind) {
        this.kind = kind;
        this.lifecycleOwner = lifecycleOwner;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        // Kind 0 applies the status bar only. Every other value also applies navigation.
        switch (kind) {
            case 0: {
                // Bit 0 is ORed into the caller's flags before z.C, and both kinds pass the same
                // value.
                StatusBarKt.applyStatusBarOnly(this.lifecycleOwner, composer, z.C(this.changedFlags | 1));
                return J_2.a;
            }
            default: {
                StatusBarKt.applyStatusBarAndNavigation(this.lifecycleOwner, composer, z.C(this.changedFlags | 1));
                return J_2.a;
            }
        }
    }
}
