/*
 * Holds a button's content inputs and, when Compose invokes it with a composer and change flags,
 * draws them through ButtonsKt.ButtonContent. The fields are fixed at construction, so every
 * invocation renders the same padding, size, decoration, content and colour state.
 */
package app.theme;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.text.style.TextDecoration;

import button.ButtonStyle2;
import button.ButtonsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The content of a design-system button's surface (button.IndicatorLambda): the button's row of
 * content (a composable RowScope lambda) in its content colour and size (ButtonsKt.ButtonContent). Skips when its inputs are
 * unchanged and the composer is skipping.
 */
public final class ButtonContentLambda implements Function2 {
    public final PaddingValues padding;
    public final ButtonStyle2 size;
    public final TextDecoration textDecoration;
    public final Object content;
    public final State contentColor;

    public ButtonContentLambda(PaddingValues padding, ButtonStyle2 size, TextDecoration textDecoration, Object content, State contentColor) {
        this.padding = padding;
        this.size = size;
        this.textDecoration = textDecoration;
        this.content = content;
        this.contentColor = contentColor;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        // The low two bits equal to 2 mean Compose reports this lambda's inputs unchanged. If the
        // composer is also skipping, the whole group is skipped instead of redrawn. For example,
        // changed 6 (binary 110) gives 2 and may skip, but changed 1 never does.
        if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // Passing 0 gives ButtonContent no change information, so it checks its arguments itself.
        ButtonsKt.ButtonContent(this.padding, this.size, this.textDecoration, (Function3) this.content, this.contentColor, composer, 0);
        return Unit.INSTANCE;
    }
}
