/*
 * A stateless singleton composable that shows one string resource through TextComponent, and skips
 * when the composer allows it.
 */
package app.feedback2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.compose.screens.TextComponent;

import app.ui.util.ComposeHelpers;

public final class EmptyContentInvoker implements Function2 {
    public static final EmptyContentInvoker INSTANCE = new EmptyContentInvoker();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skipping is possible only when the low two bits of the changed value equal 2: a value of
        // 2 or 6 checks getSkipping, while 0, 1 or 3 always render.
        if ((((Number) obj2).intValue() & 3) == 2) {
            androidx.compose.runtime.Composer composerState = (androidx.compose.runtime.Composer) composer;
            if (composerState.getSkipping()) {
                composerState.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        TextComponent.render(ComposeHelpers.stringResource(composer, 2131820820), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                0, 0, null, null, composer, 0, 0, 262142);
        return Unit.INSTANCE;
    }
}
