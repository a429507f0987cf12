/*
 * Stores the arguments of one of five composable calls and makes that call again when invoked with
 * a Composer. The five calls are a conversation row, a section list, a message bubble, a toggle
 * section and a shared media preview. Each constructor sets kind and spreads its arguments over
 * the same Object-typed fields, and a field's meaning changes with kind. invoke switches on kind
 * and casts the fields back to the types that constructor took, so a constructor and its case must
 * agree field by field.
 */
package app.ui.compose2;

import base.AnyFunction;
import base.Unit;

import callbacks.Callback2;

import chat.ChatUiKt;

import conversation.ConversationRowData;

import coroutines.CoroutineScope;

import header.HeaderState;

import app.ui.helpers.AppUiHelpers;

import items.ItemList;

import lambdas.ComposableLambda;

import material.PanelSettings;
import material.PanelState;

import app.grok.imageedit.MainMedia;

import messages.MessageBubble;

import preview.PreviewItem;

import rowviews.ConversationRowKt;

import app.dispatch4.ComposeUtil;
import app.dispatch4.MutableState;

import scroll.ScrollPosition;

import sections.ComposeUtils;

import app.ui.theme.SharedElementScope;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DelegatingComposable implements Function2 {
    /**
     * Field names do not describe the content for every kind. For example, kind 4 keeps its
     * ScrollPosition in supplier and its MainMedia in modifier, and kind 3 keeps a CoroutineScope
     * in label, so read the constructor for a kind before using a field.
     */
    public final Object state;
    public final boolean enabled;
    public final Object supplier;
    public final Object label;
    /**
     * Holds a Callback2, Function1, Function2 or ComposableLambda, depending on which constructor
     * ran.
     */
    public final AnyFunction onChange;
    /**
     * The caller's changed bitmask, stored exactly as given; invoke sets bit 0 only on the value
     * it passes on, never on this field.
     */
    public final int changedFlags;
    public final Object content;
    public final Object modifier;
    /**
     * Selects the call: 0 ConversationRow, 1 renderSectionList, 2 renderMessageBubble, 3
     * ToggleSection, and the default branch SharedMediaPreview. Only the constructors set it, each
     * to a value whose case casts that constructor's arguments correctly.
     */
    public final int kind;

    /**
     * Kind 2 keeps the second Callback2 argument in state and the third in onChange, which is
     * where case 2 reads them for renderMessageBubble.
     */
    public DelegatingComposable(MessageBubble content, boolean enabled, Callback2 supplier, Callback2 state, Function1 label, Callback2 onChange, Modifier modifier, int changedFlags) {
        this.kind = 2;
        this.content = content;
        this.enabled = enabled;
        this.supplier = supplier;
        this.state = state;
        this.label = label;
        this.onChange = onChange;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    public DelegatingComposable(SharedElementScope content, ItemList state, boolean enabled, Callback2 supplier, Function1 label, Function1 onChange, Modifier modifier, int changedFlags) {
        this.kind = 1;
        this.content = content;
        this.state = state;
        this.supplier = supplier;
        this.label = label;
        this.enabled = enabled;
        this.modifier = modifier;
        this.onChange = onChange;
        this.changedFlags = changedFlags;
    }

    public DelegatingComposable(HeaderState content, SharedElementScope state, PreviewItem label, boolean enabled, MainMedia modifier, Function1 onChange, ScrollPosition supplier, int changedFlags) {
        this.kind = 4;
        this.content = content;
        this.state = state;
        this.label = label;
        this.enabled = enabled;
        this.modifier = modifier;
        this.onChange = onChange;
        this.supplier = supplier;
        this.changedFlags = changedFlags;
    }

    public DelegatingComposable(PanelState content, PanelSettings state, Callback2 supplier, CoroutineScope label, boolean enabled, MutableState modifier, ComposableLambda onChange, int changedFlags) {
        this.kind = 3;
        this.content = content;
        this.state = state;
        this.supplier = supplier;
        this.label = label;
        this.enabled = enabled;
        this.modifier = modifier;
        this.onChange = onChange;
        this.changedFlags = changedFlags;
    }

    /**
     * Kind 0 keeps the two Strings in state and label, in the order ConversationRow takes them as
     * its second and fourth arguments.
     */
    public DelegatingComposable(ConversationRowData content, String state, Modifier modifier, String label, boolean enabled, Function2 onChange, Callback2 supplier, int changedFlags) {
        this.kind = 0;
        this.content = content;
        this.state = state;
        this.enabled = enabled;
        this.supplier = supplier;
        this.label = label;
        this.onChange = onChange;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    // Re-invokes the captured composable call for this kind with the forced "changed" bit
    @Override
    public final Object invoke(Object changedFlags, Object modifier) {
        // Despite its name, the first invoke argument is the Composer for the call. Each case
        // lists fields in the callee's parameter order, not in declaration order. A wrong cast
        // throws ClassCastException, so a new constructor needs a matching case.
        switch (this.kind) {
            case 0:
                ConversationRowKt.ConversationRow((ConversationRowData) this.content, (String) this.state, (Modifier) this.modifier, (String) this.label, this.enabled, (Function2) this.onChange, (Callback2) this.supplier, (Composer) changedFlags, ComposeUtil.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 1:
                ComposeUtils.renderSectionList((SharedElementScope) this.content, (ItemList) this.state, this.enabled, (Callback2) this.supplier, (Function1) this.label, (Function1) this.onChange, (Modifier) this.modifier, (Composer) changedFlags, ComposeUtil.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 2:
                ComposeUtils.renderMessageBubble((MessageBubble) this.content, this.enabled, (Callback2) this.supplier, (Callback2) this.state, (Function1) this.label, (Callback2) this.onChange, (Modifier) this.modifier, (Composer) changedFlags, ComposeUtil.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 3:
                AppUiHelpers.ToggleSection((PanelState) this.content, (PanelSettings) this.state, (Callback2) this.supplier, (CoroutineScope) this.label, this.enabled, (MutableState) this.modifier, (ComposableLambda) this.onChange, (Composer) changedFlags, ComposeUtil.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            // Kind 4 lands in this default branch, as would any value outside 0 to 3.
            default:
                ChatUiKt.SharedMediaPreview((HeaderState) this.content, (SharedElementScope) this.state, (PreviewItem) this.label, this.enabled, (MainMedia) this.modifier, (Function1) this.onChange, (ScrollPosition) this.supplier, (Composer) changedFlags, ComposeUtil.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
