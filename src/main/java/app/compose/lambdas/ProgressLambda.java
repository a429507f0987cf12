/*
 * Composable body that shows one string resource as Text. PRIMARY (kind 0) and SECONDARY (kind 1,
 * like any non-zero kind) differ only in which resource id they load. Each branch skips drawing
 * when the low two bits of the changed value are 2 and the composer reports skipping.
 */
package app.compose.lambdas;

import kotlin.Unit;


import androidx.compose.runtime.Composer;

import app.ui.util.ComposeHelpers;


import kotlin.jvm.functions.Function2;

public final class ProgressLambda implements Function2 {
    public static final ProgressLambda PRIMARY = new ProgressLambda(0);
    public static final ProgressLambda SECONDARY = new ProgressLambda(1);
    public final int kind;

    public ProgressLambda(int i) {
        kind = i;
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        switch (kind) {
            case 0: {
                Composer it = (Composer) param1;
                Composer composerImpl;
                // A changed value of 6 has low bits 2 and can skip, while 7 has low bits 3 and
                // always draws.
                if ((((Number) param2).intValue() & 3) == 2 && (composerImpl = it).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // The resource id is the only value that differs from the default branch; the
                    // Text call is otherwise the same.
                    String title = ComposeHelpers.getString(it, 2131820869);
                    app.compose.screens.TextComponent.Text(title, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, it, 0, 0, 262142);
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                Composer it = (Composer) param1;
                Composer composerImpl;
                if ((((Number) param2).intValue() & 3) == 2 && (composerImpl = it).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    String title = ComposeHelpers.getString(it, 2131820870);
                    app.compose.screens.TextComponent.Text(title, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, it, 0, 0, 262142);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
