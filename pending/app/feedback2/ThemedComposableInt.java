/*
 * Defers a call to ModelComposables.renderIndexed with a captured int and boolean. invoke sets the
 * lowest bit of the stored flags, passes the result through e3.z.C, makes the call and returns
 * Ue.J_2.a.
 */
package app.feedback2;

import androidx.compose.runtime.Composer;

import app.compose.model.ModelComposables;

import kotlin.jvm.functions.Function2;

public final class ThemedComposableInt implements Function2 {

    public final int value;
    public final int changedFlags;
    /**
     * Selects a branch in invoke, but both branches run the same call, so the value has no effect
     * on behaviour.
     */
    public final int variant;
    public final boolean flag;

    public ThemedComposableInt(int value, int changedFlags, int variant, boolean flag) {
        this.variant = variant;
        this.value = value;
        this.flag = flag;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int updatedFlags;
        Composer composer = (Composer) composerArg;
        switch (this.variant) {
            case 0: {
                ((Integer) changedArg).intValue();
                int flags = this.changedFlags;
                updatedFlags = e3.z.C(flags | 1);
                // The arguments go in the order value, adjusted flags, composer, boolean. The
                // flags sit second rather than last, so a stored 2 arrives as e3.z.C(3) in the
                // second position.
                ModelComposables.renderIndexed(
                        this.value,
                        updatedFlags,
                        composer,
                        this.flag
                );
                break;
            }
            default: {
                ((Integer) changedArg).intValue();
                int flags = this.changedFlags;
                updatedFlags = e3.z.C(flags | 1);
                ModelComposables.renderIndexed(
                        this.value,
                        updatedFlags,
                        composer,
                        this.flag
                );
                break;
            }
        }
        return Ue.J_2.a;
    }
}
