/*
 * Bundles a composable call so it can be run again during recomposition. One of five constructors
 * captures a boolean, two untyped objects, the caller's changed mask and an id. invoke takes a
 * Composer and a boxed Integer, switches on the id and forwards the captured values to the
 * matching composable: ids 0 through 15 each have their own target, and any other id renders a
 * summary. Every branch except id 8 discards the Integer, sets bit 0 of the captured mask, passes
 * it through ChangedFlags.updateChangedFlags and returns UnitValue.INSTANCE. Id 8 forwards the raw
 * mask and the Integer and returns the callee's result.
 */
package R0;

import common.UnitValue;

import slots.SlotContent;

import app.grok.imageedit.PresetSource;
import editor.EditorState;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.chat.ui2.ChatComponentsKt;

import runtime.ChangedFlags;

import app.ui.theme.SharedElementScope;

import config.SettingsComponent;

import app.chat3.ImageGenerationData;
import app.chat3.Summary;

import app.compose.model.MediaSupport;

import selection.SelectionGroup;

import app.util3.AppHelpersKt;

import app.ui.table.EmptyInstance;
import table.TableRenderer;

import live.data.merge.BaseEvent;

import sheets.ComposeUtils;

import sources.ActionSource;

import events.EventPayload;

import forms.FormField;

import audio.AudioState;

import items.ItemModel;

import sections.SectionRenderer;

import chatui.ChatUiKt;

import app.chat.compose.ChatComposables;

import com.google.android.gms.internal.measurement.D1_2;
import com.google.android.gms.internal.play_billing.r0_2;

import io.intercom.android.sdk.m5.home.ui.components.LegacyMessengerAppCardKt;
import io.intercom.android.sdk.ui.component.IntercomCardStyle;

import callbacks.Callback2;
import composition.ComposableBlock;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Recomposes one of several composables with its captured arguments; $id selects which one.
public final class DispatchLambda implements Function2 {
    /**
     * Chooses the branch in invoke and is fixed at construction, so one instance always renders
     * the same composable.
     */
    public final int $id;
    /**
     * Stays untyped until invoke, where each branch casts arg$1 and arg$2 to what its target
     * takes. An id paired with the wrong objects therefore fails with ClassCastException when
     * invoked, not when built.
     */
    public final Object arg$1;
    /**
     * The $changed mask from the call site, kept as given; invoke adds bit 0 on each call rather
     * than storing it.
     */
    public final int changed;
    public final Object arg$2;
    /**
     * The only primitive argument; every target receives it, in whatever position that target
     * declares.
     */
    public final boolean arg$0;

    /**
     * The five overloads differ only in parameter order and in which slot each object lands. This
     * one puts the first object in arg$1 and the second in arg$2.
     */
    public DispatchLambda(Object object, Object object2, boolean bl, int $changed, int n) {
        this.$id = n;
        this.arg$1 = object;
        this.arg$2 = object2;
        this.arg$0 = bl;
        this.changed = $changed;
    }

    /**
     * Uses the same slots as the first constructor, with the boolean between the two objects.
     */
    public DispatchLambda(Object object, boolean bl, Object object2, int $changed, int n) {
        this.$id = n;
        this.arg$1 = object;
        this.arg$0 = bl;
        this.arg$2 = object2;
        this.changed = $changed;
    }

    /**
     * The Callback2 overloads put the callback in arg$1 and the other object in arg$2, the layout
     * read by branches 0, 5, 6, 9, 10 and 14.
     */
    public DispatchLambda(Object object, boolean bl, Callback2 callback2, int $changed, int n) {
        this.$id = n;
        this.arg$2 = object;
        this.arg$0 = bl;
        this.arg$1 = callback2;
        this.changed = $changed;
    }

    /**
     * Boolean-first form of the first constructor; the slots are unchanged.
     */
    public DispatchLambda(boolean bl, Object object, Object object2, int $changed, int n) {
        this.$id = n;
        this.arg$0 = bl;
        this.arg$1 = object;
        this.arg$2 = object2;
        this.changed = $changed;
    }

    /**
     * Boolean-first form of the Callback2 overload, with the same slot layout.
     */
    public DispatchLambda(boolean bl, Object object, Callback2 callback2, int $changed, int n) {
        this.$id = n;
        this.arg$0 = bl;
        this.arg$2 = object;
        this.arg$1 = callback2;
        this.changed = $changed;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.$id) {
            case 0: {
                // The Integer is unboxed and dropped, so a null or non-Integer second argument
                // throws before the composable runs. With changed = 6, the flags passed on are
                // updateChangedFlags(7).
                Composer composer = (Composer)object;
                ((Integer)object2).intValue();
                ChatComponentsKt.surface(this.arg$0, (Callback2)this.arg$1, (ComposableBlock)this.arg$2, composer, ChangedFlags.updateChangedFlags(this.changed | 1));
                return UnitValue.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer)object;
                ((Integer)object2).intValue();
                r0_2.z((String)this.arg$1, this.arg$0, (Modifier)this.arg$2, composer, ChangedFlags.updateChangedFlags(this.changed | 1));
                return UnitValue.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer)object;
                ((Integer)object2).intValue();
                BaseEvent.bindSlot(this.arg$0, (EventPayload)this.arg$1, (SlotContent)this.arg$2, composer, ChangedFlags.updateChangedFlags(this.changed | 1));
                return UnitValue.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer)object;
                ((Integer)object2).intValue();
                // renderSettingsSection takes flags and composer first and the boolean last, the
                // reverse of the other targets.
                ComposeUtils.renderSettingsSection(ChangedFlags.updateChangedFlags(this.changed | 1), composer, (Modifier)this.arg$2, (Function1)this.arg$1, this.arg$0);
                return UnitValue.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer)object;
                ((Integer)object2).intValue();
                BaseEvent.bindActions((ActionSource)this.arg$1, this.arg$0, (SettingsComponent)this.arg$2, composer, ChangedFlags.updateChangedFlags(this.changed | 1));
                return UnitValue.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer)object;
                ((Integer)object2).intValue();
                BaseEvent.bindItem((ActionSource)this.arg$2, this.arg$0, (Callback2)this.arg$1, composer, ChangedFlags.updateChangedFlags(this.changed | 1));
                return UnitValue.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer)object;
                ((Integer)object2).intValue();
                D1_2.Q((FormField)this.arg$2, this.arg$0, (Callback2)this.arg$1, composer, ChangedFlags.updateChangedFlags(this.changed | 1));
                return UnitValue.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer)object;
                ((Integer)object2).intValue();
                TableRenderer.render((EmptyInstance)this.arg$1, this.arg$0, (ComposableBlock)this.arg$2, composer, ChangedFlags.updateChangedFlags(this.changed | 1));
                return UnitValue.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer)object;
                int intValue = (Integer)object2;
                // Passes the captured mask untouched, without bit 0 or updateChangedFlags, plus
                // the unboxed Integer. It returns whatever the callee returns instead of
                // UnitValue.INSTANCE.
                return LegacyMessengerAppCardKt.a((String)this.arg$1, (IntercomCardStyle.Style)this.arg$2, this.arg$0, this.changed, composer, intValue);
            }
            case 9: {
                Composer composer = (Composer)object;
                ((Integer)object2).intValue();
                ComposeUtils.showSheet(this.arg$0, (PresetSource)this.arg$2, (Callback2)this.arg$1, composer, ChangedFlags.updateChangedFlags(this.changed | 1));
                return UnitValue.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer)object;
                ((Integer)object2).intValue();
                // Both callbacks come from the two object slots, so arg$2 must also be a Callback2
                // here.
                ChatUiKt.ComposerActionRow(this.arg$0, (Callback2)this.arg$1, (Callback2)this.arg$2, composer, ChangedFlags.updateChangedFlags(this.changed | 1));
                return UnitValue.INSTANCE;
            }
            case 11: {
                Composer composer = (Composer)object;
                ((Integer)object2).intValue();
                SectionRenderer.render((EditorState)this.arg$1, this.arg$0, (Function1)this.arg$2, composer, ChangedFlags.updateChangedFlags(this.changed | 1));
                return UnitValue.INSTANCE;
            }
            case 12: {
                Composer composer = (Composer)object;
                ((Integer)object2).intValue();
                r0_2.q(this.arg$0, (ItemModel)this.arg$1, (Modifier)this.arg$2, composer, ChangedFlags.updateChangedFlags(this.changed | 1));
                return UnitValue.INSTANCE;
            }
            case 13: {
                Composer composer = (Composer)object;
                ((Integer)object2).intValue();
                AppHelpersKt.renderMuteToggle((AudioState)this.arg$1, this.arg$0, (Modifier)this.arg$2, composer, ChangedFlags.updateChangedFlags(this.changed | 1));
                return UnitValue.INSTANCE;
            }
            case 14: {
                Composer composer = (Composer)object;
                ((Integer)object2).intValue();
                SelectionGroup.render(this.arg$0, (Function1)this.arg$2, (Callback2)this.arg$1, composer, ChangedFlags.updateChangedFlags(this.changed | 1));
                return UnitValue.INSTANCE;
            }
            case 15: {
                Composer composer = (Composer)object;
                ((Integer)object2).intValue();
                MediaSupport.drawImageCell((SharedElementScope)this.arg$1, (ImageGenerationData)this.arg$2, this.arg$0, composer, ChangedFlags.updateChangedFlags(this.changed | 1));
                return UnitValue.INSTANCE;
            }
        }
        // Fallback for id 16 and for any id outside 0 to 15, including negatives: renders the
        // summary from arg$1 with the modifier in arg$2.
        Composer composer = (Composer)object;
        ((Integer)object2).intValue();
        ChatComposables.renderSummary((Summary)this.arg$1, this.arg$0, (Modifier)this.arg$2, composer, ChangedFlags.updateChangedFlags(this.changed | 1));
        return UnitValue.INSTANCE;
    }
}
