package app.compose.lambdas;

import Ue.J_2;

import app.compose.screens.k5_2;

import androidx.compose.runtime.Composer;

import app.ui.util.ComposeHelpers;

import app.dispatch4.s_2;

import kotlin.jvm.functions.Function2;

/**
 * Two stateless singletons that each render one title string; kind chooses the string resource.
 */
public final class ProgressLambda implements Function2 {
    public static final ProgressLambda PRIMARY = new ProgressLambda(0);
    public static final ProgressLambda SECONDARY = new ProgressLambda(1);
    public final int kind;

    public ProgressLambda(int i) {
        kind = i;
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        // Kind 0 uses 2131820869 and every other kind uses 2131820870. Nothing else differs.
        switch (kind) {
            case 0: {
                Composer it = (Composer) param1;
                s_2 composerImpl;
                // If the low two bits of param2 are 2 and z() is true, Q() runs and no text is
                // drawn.
                if ((((Number) param2).intValue() & 3) == 2 && (composerImpl = (s_2) it).z()) {
                    composerImpl.Q();
                } else {
                    String title = ComposeHelpers.getString(it, 2131820869);
                    // Only title and composer carry data. All other arguments are fixed
                    // placeholders.
                    k5_2.d(title, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, it, 0, 0, 262142);
                }
                return J_2.a;
            }
            default: {
                Composer it = (Composer) param1;
                s_2 composerImpl;
                if ((((Number) param2).intValue() & 3) == 2 && (composerImpl = (s_2) it).z()) {
                    composerImpl.Q();
                } else {
                    String title = ComposeHelpers.getString(it, 2131820870);
                    k5_2.d(title, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, it, 0, 0, 262142);
                }
                return J_2.a;
            }
        }
    }
}
