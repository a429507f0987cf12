/*
 * Defers a call to ModelComposables.renderFlags with two captured booleans. invoke sets the lowest
 * bit of the stored flags, passes the result through e3.z.C and forwards both booleans, the
 * composer and that result, then returns Ue.J_2.a.
 */
package app.feedback2;

import androidx.compose.runtime.Composer;

import app.compose.model.ModelComposables;

import kotlin.jvm.functions.Function2;

public final class ThemedComposable implements Function2 {

    public final boolean flagOne;
    public final boolean flagTwo;
    public final int changedFlags;
    /**
     * Selects a branch in invoke, but both branches make the same call, so any value behaves
     * alike.
     */
    public final int variant;

    /**
     * The constructor takes flags, then variant, then the booleans, unlike the field order.
     * Swapping the two int arguments still compiles.
     */
    public ThemedComposable(int changedFlags, int variant, boolean flagOne, boolean flagTwo) {
        this.variant = variant;
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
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
                ModelComposables.renderFlags(
                        this.flagOne,
                        this.flagTwo,
                        composer,
                        updatedFlags
                );
                break;
            }
            default: {
                ((Integer) changedArg).intValue();
                int flags = this.changedFlags;
                updatedFlags = e3.z.C(flags | 1);
                ModelComposables.renderFlags(
                        this.flagOne,
                        this.flagTwo,
                        composer,
                        updatedFlags
                );
                break;
            }
        }
        return Ue.J_2.a;
    }
}
