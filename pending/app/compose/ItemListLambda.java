/*
 * Captures every argument of TaskScheduleKt.ChatMessageContent and replays that call each time it
 * is invoked with a Composer and an Integer, returning EmptyResult.INSTANCE. Both branches of the
 * switch make the identical call, so variant has no effect on the outcome.
 */
package app.compose;

import app.core.EmptyResult;
import app.dispatch4.ComposeUtil;
import app.functions.Callback2;
import app.overlay.TaskScheduleKt;
import app.ui.theme.SharedElementScope;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ItemListLambda implements Function2 {
    public final Modifier modifier;
    public final List chatListItems;
    public final boolean selected;
    public final String title;
    public final boolean enabled;
    public final int changed;
    public final Function1 navVisibilityChanged;
    public final Callback2 onItemClicked;
    public final SharedElementScope sharedElementScope;
    /**
     * Chooses between two branches with identical bodies, so 0 or any other value produces the
     * same ChatMessageContent call.
     */
    public final int variant;

    public ItemListLambda(SharedElementScope sharedElementScope, String title, boolean selected, List chatListItems, Callback2 onItemClicked, Function1 navVisibilityChanged, boolean enabled, Modifier modifier, int changed, int variant) {
        this.variant = variant;
        this.sharedElementScope = sharedElementScope;
        this.title = title;
        this.selected = selected;
        this.chatListItems = chatListItems;
        this.onItemClicked = onItemClicked;
        this.navVisibilityChanged = navVisibilityChanged;
        this.enabled = enabled;
        this.modifier = modifier;
        this.changed = changed;
    }

    /**
     * p2 is unboxed only as a cast check: a non-Integer throws ClassCastException, null throws
     * NullPointerException, and its value is discarded.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // Bit 0 is set before updateChangedFlags, so a stored changed of 4 goes in as 5.
                int updateChangedFlags = ComposeUtil.updateChangedFlags(this.changed | 1);
                // Forwards all eight captured fields in constructor order, followed by the
                // Composer and the adjusted flags.
                TaskScheduleKt.ChatMessageContent(this.sharedElementScope, this.title, this.selected, this.chatListItems, this.onItemClicked, this.navVisibilityChanged, this.enabled, this.modifier, composer, updateChangedFlags);
                return EmptyResult.INSTANCE;
            default:
                Composer composer2 = (Composer) p1;
                ((Integer) p2).intValue();
                int updateChangedFlags2 = ComposeUtil.updateChangedFlags(this.changed | 1);
                TaskScheduleKt.ChatMessageContent(this.sharedElementScope, this.title, this.selected, this.chatListItems, this.onItemClicked, this.navVisibilityChanged, this.enabled, this.modifier, composer2, updateChangedFlags2);
                return EmptyResult.INSTANCE;
        }
    }
}
