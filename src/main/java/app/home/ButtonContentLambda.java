/*
 * Stores every argument of one TextButtonWithIcon call so Compose can rerun it: invoke takes the
 * Composer as its first argument and replays the call with the stored values.
 */
package app.home;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import conversation.ConversationRowData;
import buttons.ButtonStyle;
import kotlin.Unit;
import app.ui4.ScreenComposables;
import kotlin.jvm.functions.Function2;

public final class ButtonContentLambda implements Function2 {
    public final ConversationRowData item;
    public final String title;
    public final Function0 onClick;
    public final Modifier modifier;
    public final ButtonStyle extras;
    public final boolean enabled;
    /**
     * Sent on with bit 0 set and passed through updateChangedFlags on every rerun; defaultFlags is
     * forwarded as stored.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public ButtonContentLambda(ConversationRowData conversationRowData, String title, Function0 callback2, Modifier modifier, ButtonStyle extras, boolean enabled, int changedFlags, int defaultFlags) {
        this.item = conversationRowData;
        this.title = title;
        this.onClick = callback2;
        this.modifier = modifier;
        this.extras = extras;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be an Integer: a null throws NullPointerException and any other
        // type ClassCastException; its value is not used.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        ScreenComposables.TextButtonWithIcon(this.item, this.title, this.onClick, this.modifier, this.extras, this.enabled, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return kotlin.Unit.INSTANCE;
    }
}
