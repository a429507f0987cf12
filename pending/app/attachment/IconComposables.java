/*
 * Draws one of three icons, chosen by the index fixed at construction, each with a string-resource
 * label and the same modifier. The shared instances iconRes0, iconRes1 and iconRes2 are the ones
 * IconButtonRenderer wraps. Every branch follows the same skip-or-draw pattern and returns Unit.
 */
package app.attachment;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.icons.IconModel;
import app.ui.util.ComposeHelpers;

import com.google.android.gms.internal.play_billing.r0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconComposables implements Function2 {
    public static final IconComposables iconRes0 = new IconComposables(0);
    public static final IconComposables iconRes1 = new IconComposables(1);
    public static final IconComposables iconRes2 = new IconComposables(2);
    /**
     * Values 0 and 1 select their own branches; 2 and any other value fall to the default branch.
     */
    public final int iconIndex;

    public IconComposables(int iconIndex) {
        this.iconIndex = iconIndex;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        // The index is checked on each call, but it is final, so an instance always draws the same
        // icon.
        switch (this.iconIndex) {
            case 0:
                {
                    Composer composer = (Composer) $composer;
                    e3.s_2 composerImpl;
                    // When the low two bits of the change flags equal 2 and the composer's z()
                    // returns true, Q() is called and nothing is drawn.
                    if ((((Number) $changed).intValue() & 3) == 2 && (composerImpl = (e3.s_2) composer).z()) {
                        composerImpl.Q();
                    } else {
                        // Passes an IconModel with a drawable id and false, a label from
                        // ComposeHelpers.stringResource, a modifier built from Modifier.Companion
                        // by c_2.m, and 384 as flags; only the two resource ids differ between
                        // branches.
                        r0_2.k(new IconModel(2131230958, false), ComposeHelpers.stringResource(composer, 2131820901),
                                androidx.compose.foundation.layout.c_2.m(Modifier.Companion, 0.0F, 4, 1), composer, 384);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) $composer;
                    e3.s_2 composerImpl;
                    if ((((Number) $changed).intValue() & 3) == 2 && (composerImpl = (e3.s_2) composer).z()) {
                        composerImpl.Q();
                    } else {
                        r0_2.k(new IconModel(2131230953, false), ComposeHelpers.stringResource(composer, 2131820900),
                                androidx.compose.foundation.layout.c_2.m(Modifier.Companion, 0.0F, 4, 1), composer, 384);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) $composer;
                    e3.s_2 composerImpl;
                    if ((((Number) $changed).intValue() & 3) == 2 && (composerImpl = (e3.s_2) composer).z()) {
                        composerImpl.Q();
                    } else {
                        r0_2.k(new IconModel(2131230949, false), ComposeHelpers.stringResource(composer, 2131820899),
                                androidx.compose.foundation.layout.c_2.m(Modifier.Companion, 0.0F, 4, 1), composer, 384);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
