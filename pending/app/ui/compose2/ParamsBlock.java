/*
 * Stores the arguments for one of three composables that take both a changed bitmask and a default
 * bitmask, and calls that composable again when invoked with a Composer. Each constructor sets
 * kind and spreads its arguments over shared fields whose meaning depends on kind, and invoke
 * casts them back in the callee's order.
 */
package app.ui.compose2;

import base.AnyFunction;
import base.Unit;

import callbacks.Callback2;

import chat.ChatUiKt;

import conversation.ConversationRowData;

import lambdas.ComposableLambda;

import menu.MenuState;

import app.dispatch4.ComposeUtil;

import app.util2.UiUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ParamsBlock implements Function2 {
    public final Object callback;
    public final Modifier modifier;
    /**
     * The bitmask of parameters left at their defaults. It is forwarded unchanged on every call,
     * unlike changedFlags.
     */
    public final int defaultFlags;
    public final int changedFlags;
    /**
     * Holds a String for kinds 0 and 2 and a ComposableLambda for kind 1. Likewise, extra holds a
     * String, a Function2 or a ConversationRowData.
     */
    public final Object title;
    public final boolean checked;
    public final AnyFunction action;
    public final Object extra;
    public final boolean enabled;
    public final int kind;

    public ParamsBlock(ComposableLambda title, Modifier modifier, Function2 action, Function2 extra, boolean enabled, boolean checked, Function1 callback, int changedFlags, int defaultFlags) {
        this.kind = 1;
        this.title = title;
        this.modifier = modifier;
        this.action = action;
        this.extra = extra;
        this.enabled = enabled;
        this.checked = checked;
        this.callback = callback;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * In kind 2, extra holds the ConversationRowData and callback holds the MenuState, which
     * IconActionButton takes as its first and fourth arguments.
     */
    public ParamsBlock(ConversationRowData extra, String title, Callback2 action, MenuState callback, Modifier modifier, boolean enabled, boolean checked, int changedFlags, int defaultFlags) {
        this.kind = 2;
        this.extra = extra;
        this.title = title;
        this.action = action;
        this.callback = callback;
        this.modifier = modifier;
        this.enabled = enabled;
        this.checked = checked;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    public ParamsBlock(String title, Modifier modifier, String extra, Function2 action, boolean enabled, boolean checked, Function1 callback, int changedFlags, int defaultFlags) {
        this.kind = 0;
        this.title = title;
        this.modifier = modifier;
        this.extra = extra;
        this.action = action;
        this.enabled = enabled;
        this.checked = checked;
        this.callback = callback;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object changedFlags, Object modifier) {
        // The first argument is cast to Composer, changedFlags gets bit 0 and passes through
        // updateChangedFlags, and defaultFlags goes through as stored. Kind 2 is the default
        // branch, so any value other than 0 or 1 calls IconActionButton.
        switch (this.kind) {
            case 0:
                UiUtils.TitledSection((String) this.title, this.modifier, (String) this.extra, (Function2) this.action, this.enabled, this.checked, (Function1) this.callback, (Composer) changedFlags, ComposeUtil.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
            case 1:
                UiUtils.SelectionRow((ComposableLambda) this.title, this.modifier, (Function2) this.action, (Function2) this.extra, this.enabled, this.checked, (Function1) this.callback, (Composer) changedFlags, ComposeUtil.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
            default:
                ChatUiKt.IconActionButton((ConversationRowData) this.extra, (String) this.title, (Callback2) this.action, (MenuState) this.callback, this.modifier, this.enabled, this.checked, (Composer) changedFlags, ComposeUtil.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
        }
    }
}
