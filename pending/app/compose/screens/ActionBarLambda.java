/*
 * Holds one of two captured argument sets for a three-argument content callback, chosen by which
 * constructor built it, and renders a bar from them when invoked. invoke receives a content
 * lambda, a composer and an integer of changed flags. With kind 0 it reads the title from an
 * Item's entry and calls Defaults.ActionBar with a ButtonRowContent button row. Any other kind
 * uses the String title and calls ListItem.INSTANCE.render. Both branches first work out change
 * bits for the content argument and skip the group when nothing is reported different.
 */
package app.compose.screens;

import androidx.compose.runtime.Composer;

import app.core.UnitValue;
import app.dispatch4.ComposerImpl;
import app.graphics.ColorProvider;
import app.interaction.InteractionSource;
import app.items.Item;
import app.items.Selection;
import app.lambda.ComposableLambda;
import app.lambda.ComposableLambdas;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ActionBarLambda implements Function3 {
    /**
     * 0 when built from an Item and 1 when built from a String title; invoke picks its branch from
     * this value.
     */
    public final int kind;
    /**
     * Holds the Item for kind 0 or the String title for kind 1, and invoke casts it by kind, so
     * the two fields must stay paired as the constructors set them.
     */
    public final Object target;
    public final boolean enabled;
    public final boolean selected;
    public final Selection selection;
    public final InteractionSource state;
    public final boolean loading;
    public final Function2 slot1;
    public final Function2 slot2;
    public final Function2 slot3;
    public final Function2 slot4;
    public final Function2 slot5;
    public final Function2 slot6;
    public final Function2 slot7;
    public final Palette palette;
    public final ColorProvider textStyle;

    /**
     * The last two parameters come in the order textStyle, palette, the reverse of the Item
     * constructor, so a call must match the overload it targets.
     */
    public ActionBarLambda(String title, boolean enabled, boolean selected, Selection selection,
            InteractionSource state, boolean loading, Function2 slot1, Function2 slot2, Function2 slot3,
            Function2 slot4, Function2 slot5, Function2 slot6, Function2 slot7, ColorProvider textStyle,
            Palette palette) {
        kind = 1;
        target = title;
        this.enabled = enabled;
        this.selected = selected;
        this.selection = selection;
        this.state = state;
        this.loading = loading;
        this.slot1 = slot1;
        this.slot2 = slot2;
        this.slot3 = slot3;
        this.slot4 = slot4;
        this.slot5 = slot5;
        this.slot6 = slot6;
        this.slot7 = slot7;
        this.textStyle = textStyle;
        this.palette = palette;
    }

    public ActionBarLambda(Item item, boolean enabled, boolean selected, Selection selection,
            InteractionSource state, boolean loading, Function2 slot1, Function2 slot2, Function2 slot3,
            Function2 slot4, Function2 slot5, Function2 slot6, Function2 slot7, Palette palette,
            ColorProvider textStyle) {
        kind = 0;
        target = item;
        this.enabled = enabled;
        this.selected = selected;
        this.selection = selection;
        this.state = state;
        this.loading = loading;
        this.slot1 = slot1;
        this.slot2 = slot2;
        this.slot3 = slot3;
        this.slot4 = slot4;
        this.slot5 = slot5;
        this.slot6 = slot6;
        this.slot7 = slot7;
        this.palette = palette;
        this.textStyle = textStyle;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        switch (kind) {
            case 0:
                {
                    Function2 content = (Function2) o;
                    Composer composer = (Composer) o1;
                    int changed = ((Number) o2).intValue();
                    // When the caller left the content slot (bits 1-2) at zero, the content
                    // instance is compared here: 4 marks it different and 2 marks it the same.
                    if ((changed & 6) == 0) {
                        changed |= ((ComposerImpl) composer).changedInstance(content) ? 4 : 2;
                    }
                    // The mask 0x13 keeps the force bit 0 plus bits 1 and 4. The body may be
                    // skipped only when the result is exactly 18 (bits 1 and 4 set, bit 0 clear);
                    // a content value of 4 always makes it run.
                    boolean shouldRun = (changed & 0x13) != 18;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(changed & 1, shouldRun)) {
                        Defaults defaults = Defaults.INSTANCE;
                        String title = ((Item) target).entry.text;
                        // Builds the button row as a ComposableLambda through the composer, giving
                        // it the same enabled, loading, state, palette and textStyle values as the
                        // bar.
                        ComposableLambda buttons = ComposableLambdas.composableLambda(1409265477,
                                new ButtonRowContent(enabled, loading, state, palette, textStyle, 0), composerImpl);
                        // changed << 3 & 0x70 moves the content bits from 1-3 up to 4-6, the slot
                        // of ActionBar's second parameter, where content is passed. For example, 4
                        // becomes 32.
                        defaults.ActionBar(title, content, enabled, selected, selection, state, loading, slot1, slot2,
                                slot3, slot4, slot5, slot6, slot7, palette, null, buttons, composerImpl,
                                changed << 3 & 0x70, 14155776, 32768);
                    } else {
                        // No content change and no force bit, so the composer jumps past this
                        // group's recorded output.
                        composerImpl.skipToGroupEnd();
                    }
                    return UnitValue.INSTANCE;
                }
            default:
                {
                    Function2 content = (Function2) o;
                    Composer composer = (Composer) o1;
                    int changed = ((Number) o2).intValue();
                    // Same change test as kind 0, written as one expression.
                    int dirty = (changed & 6) == 0
                            ? changed | (((ComposerImpl) composer).changedInstance(content) ? 4 : 2)
                            : changed;
                    boolean shouldRun = (dirty & 0x13) != 18;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(dirty & 1, shouldRun)) {
                        // The title comes from target cast to String. Two trailing arguments are
                        // null, and the content bits are shifted into the second slot as in kind
                        // 0.
                        ListItem.INSTANCE.render((String) target, content, enabled, selected, selection, state,
                                loading, slot1, slot2, slot3, slot4, slot5, slot6, slot7, textStyle, palette, null,
                                null, composerImpl, dirty << 3 & 0x70, 100663296, 196608);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return UnitValue.INSTANCE;
                }
        }
    }
}
