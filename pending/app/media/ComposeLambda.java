/*
 * Packages one of thirty Composer-taking calls into a single Function2 object. A constructor
 * captures up to three arguments, a kind number and a set of changed flags. Later,
 * invoke(composer, changed) casts those captured objects back to the types that kind's target
 * expects and calls the target. Kinds 0 through 28 each have their own switch case, and any other
 * value falls to the default branch, which renders through ChildStackContentRenderer. Whatever the
 * kind, invoke returns UnitValue.INSTANCE, so the caller gets only the side effect of composing.
 */
package app.media;

import app.ui.ScopeProvider;

import app.chat2.ScreenStateOwner;

import app.ui.theme.SharedElementScope;

import app.state.DismissibleState;
import app.state.LoadedState;

import app.navigation2.NavHostScope;

import adapter.wrapper.TaggedWrapper;

import app.ui.state.FeatureGate;
import app.ui.state.RowState;

import app.common.UnitValue;

import app.voice.FollowUpItem;
import app.voice.VoiceSessionManager;
import app.voice.VoiceUiKt;

import app.grok.history.DefaultHistoryComponent;

import app.slot.ScrollPosition;
import app.slot.SlotContent;

import app.compose.screens.MessageActionEvent;
import app.compose.screens.SnackbarQueue;

import settings.ChildStackContentRenderer;
import settings.DefaultSettingsStackComponent;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.measure.ConsumerLambda;

import app.bar.TopBarState;

import com.google.android.gms.internal.measurement.D1_2;
import com.google.android.gms.internal.play_billing.r0_2;

import app.dispatch4.CompositionKey;
import app.dispatch4.ComposeUtil;

import app.ui.banner.BannerContent;

import java.util.Set;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.chat3.FollowUp;

import app.ui.indicator.Indicator;

import app.banner.BannerState;
import app.builder.ContentBuilder;
import app.callback.Callback2;
import app.camera.CameraSource;
import app.chat.ui2.ChatComponentsKt;
import app.chatlist.ChatListState;
import app.compose.runtime.ComposableContent;
import app.util.ComposeParcelUtils;
import app.content.ContentComposables;
import app.conversation.ConversationRowData;
import live.data.merge.BaseEvent;
import app.helpers.ComposeHelpers;
import app.grok.components.HistoryRootComponent;
import app.layout.AlignmentCompanion;
import app.live.LiveSource;
import app.dispatch.MediaPageComponent;
import app.model.ModelHolder;
import app.actions.PanelController;
import app.picker.DatePickerModel;
import app.picker.TimePickerModel;
import app.picker.WeekdayState;
import app.util2.UiUtils;
import app.util3.AppHelpersKt;
import app.sheet.SheetContent;
import app.snackbar.SnackbarComposablesKt;
import app.store.ScopedStore;
import app.text.compose.TextCompat;
import app.topbar.TopBarComposables;

/**
 * The three Object fields are untyped slots whose meaning depends on kind, and their names
 * describe only the common case. For some kinds, modifier carries a Function2, a Callback2, a
 * ContentBuilder or a ComposableContent, and for kind 7, state holds a String.
 */
public final class ComposeLambda implements Function2 {
    public final Object content;
    public final Object modifier;
    public final Object state;
    /**
     * Selects the switch branch in invoke; values 0 to 28 have their own case and every other
     * value reaches default.
     */
    public final int kind;
    /**
     * Stored as given; invoke never passes it on raw but always ORs in bit 0 and runs the result
     * through ComposeUtil.updateChangedBits.
     */
    public final int changedFlags;

    /**
     * Fixes kind 10, whose case reads the slots as Modifier, SlotContent and ComposableContent for
     * SheetContent.SheetLayout, so these typed parameters always land where that case looks for
     * them.
     */
    public ComposeLambda(Modifier modifier, SlotContent slotContent, ComposableContent composableContent, int changedFlags) {
        this.kind = 10;
        this.modifier = modifier;
        this.content = slotContent;
        this.state = composableContent;
        this.changedFlags = changedFlags;
    }

    /**
     * General constructor where the caller picks the kind; the parameter order is content, state,
     * modifier, unlike the other general constructor. Values that do not match the types the
     * chosen case casts to fail with ClassCastException only once invoke runs, not here.
     */
    public ComposeLambda(Object content, Object state, Object modifier, int changedFlags, int kind) {
        this.kind = kind;
        this.content = content;
        this.state = state;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes kind 14, whose case hands the slots to ComposeParcelUtils.ThemedContainer as Modifier,
     * CompositionKey and ComposableContent.
     */
    public ComposeLambda(Modifier modifier, CompositionKey compositionKey, ComposableContent composableContent, int changedFlags) {
        this.kind = 14;
        ComposableContent defaultContent = FeatureGate.defaultContent;
        this.modifier = modifier;
        this.content = compositionKey;
        this.state = composableContent;
        this.changedFlags = changedFlags;
    }

    /**
     * Second general constructor, with the order content, Modifier, state; the Modifier goes into
     * the modifier slot, which cases such as 0, 1, 4 and 15 cast to Modifier.
     */
    public ComposeLambda(Object content, Modifier modifier, Object state, int changedFlags, int kind) {
        this.kind = kind;
        this.content = content;
        this.modifier = modifier;
        this.state = state;
        this.changedFlags = changedFlags;
    }

    /**
     * Copies the fields to locals, switches on kind, and hands the matching target the captured
     * arguments plus the composer and adjusted flags. The Integer value never feeds the call: each
     * case only dereferences it through getClass() or intValue(), so a null second argument throws
     * NullPointerException before anything is composed.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        UnitValue unit = UnitValue.INSTANCE;
        Object state = this.state;
        Object modifierArg = this.modifier;
        Object content = this.content;
        int flags = this.changedFlags;
        int kind = this.kind;
        // Passing anything but a Composer and an Integer throws ClassCastException here, before
        // any case runs.
        Composer composer = (Composer) composerArg;
        Integer changed = (Integer) changedArg;
        // each kind renders a different composable with the captured arguments
        switch (kind) {
            case 0: {
                changed.getClass();
                // Every case repeats this step: the low bit is forced on before the flags go
                // through ComposeUtil.updateChangedBits. Captured flags of 6 are therefore passed
                // on from 7, and flags of 0 from 1.
                int updatedFlags = ComposeUtil.updateChangedBits(flags | 1);
                Modifier modifier = (Modifier) modifierArg;
                TextCompat.ShowComponentItem((SharedElementScope) content, (DownloadComponent) state, modifier, composer, updatedFlags);
                return unit;
            }
            case 1: {
                changed.getClass();
                int updatedFlags = ComposeUtil.updateChangedBits(flags | 1);
                Modifier modifier = (Modifier) modifierArg;
                UiUtils.CameraPreview((CameraSource) content, (PanelController) state, modifier, composer, updatedFlags);
                return unit;
            }
            case 2: {
                changed.getClass();
                int updatedFlags = ComposeUtil.updateChangedBits(flags | 1);
                ComposeHelpers.CloseCtaBar((SharedElementScope) content, (MediaPageComponent) state, (Modifier) modifierArg, composer, updatedFlags);
                return unit;
            }
            case 3: {
                changed.getClass();
                int updatedFlags = ComposeUtil.updateChangedBits(flags | 1);
                // SuggestionsPanel takes its arguments in a different order from most targets:
                // flags and composer first, then the Modifier, the Set held in content and the
                // Function1 held in state.
                ComposeHelpers.SuggestionsPanel(updatedFlags, composer, (Modifier) modifierArg, (Set) content, (Function1) state);
                return unit;
            }
            case 4: {
                changed.getClass();
                int updatedFlags = ComposeUtil.updateChangedBits(flags | 1);
                Modifier modifier = (Modifier) modifierArg;
                ComposeHelpers.FollowUpCard((FollowUp) content, (Callback2) state, modifier, composer, updatedFlags);
                return unit;
            }
            case 5: {
                changed.getClass();
                int updatedFlags = ComposeUtil.updateChangedBits(flags | 1);
                // ConversationTopBar also starts with the flags; here state supplies the
                // ScreenStateOwner and content is the TopBarState passed last.
                TopBarComposables.ConversationTopBar(updatedFlags, (ScreenStateOwner) state, composer, (Modifier) modifierArg, (TopBarState) content);
                return unit;
            }
            case 6: {
                changed.getClass();
                int updatedFlags = ComposeUtil.updateChangedBits(flags | 1);
                // The modifier slot carries a Function2 here rather than a Modifier.
                SnackbarComposablesKt.ShowMappedSnackbars((BaseEvent) content, (SnackbarQueue) state, (Function2) modifierArg, composer, updatedFlags);
                return unit;
            }
            case 7: {
                changed.getClass();
                int updatedFlags = ComposeUtil.updateChangedBits(flags | 1);
                Modifier modifier = (Modifier) modifierArg;
                r0_2.k((ConversationRowData) content, (String) state, modifier, composer, updatedFlags);
                return unit;
            }
            case 8: {
                changed.getClass();
                int updatedFlags = ComposeUtil.updateChangedBits(flags | 1);
                Modifier modifier = (Modifier) modifierArg;
                TextCompat.ShowDismissableState((SharedElementScope) content, (DismissibleState) state, modifier, composer, updatedFlags);
                return unit;
            }
            case 9: {
                changed.getClass();
                int updatedFlags = ComposeUtil.updateChangedBits(flags | 1);
                Modifier modifier = (Modifier) modifierArg;
                TextCompat.ShowTitle((SharedElementScope) content, (LoadedState) state, modifier, composer, updatedFlags);
                return unit;
            }
            case 10: {
                changed.getClass();
                int updatedFlags = ComposeUtil.updateChangedBits(flags | 1);
                SheetContent.SheetLayout((Modifier) modifierArg, (SlotContent) content, (ComposableContent) state, composer, updatedFlags);
                return unit;
            }
            case 11: {
                changed.getClass();
                int updatedFlags = ComposeUtil.updateChangedBits(flags | 1);
                // The modifier slot holds the ComposableContent for ChatListHost, so no Modifier
                // is passed in this case.
                ContentComposables.ChatListHost((NavHostScope) content, (ChatListState) state, (ComposableContent) modifierArg, composer, updatedFlags);
                return unit;
            }
            case 12: {
                changed.getClass();
                int updatedFlags = ComposeUtil.updateChangedBits(flags | 1);
                BannerContent.Banner((BannerState) content, (Function1) state, (Modifier) modifierArg, composer, updatedFlags);
                return unit;
            }
            case 13: {
                // Cases that call intValue() instead of getClass() behave the same way: the
                // unboxed number is discarded and only a null Integer has an effect.
                changed.intValue();
                int updatedFlags = ComposeUtil.updateChangedBits(flags | 1);
                // The modifier slot carries a Callback2 here; kinds 17 and 18 reuse that slot the
                // same way for their picker dialogs.
                RowState.StoreRow((ModelHolder) content, (ScopedStore) state, (Callback2) modifierArg, composer, updatedFlags);
                return unit;
            }
            case 14: {
                changed.getClass();
                int updatedFlags = ComposeUtil.updateChangedBits(flags | 1);
                ComposableContent defaultContent = FeatureGate.defaultContent;
                ComposeParcelUtils.ThemedContainer((Modifier) modifierArg, (CompositionKey) content, (ComposableContent) state, composer, updatedFlags);
                return unit;
            }
            case 15: {
                changed.getClass();
                int updatedFlags = ComposeUtil.updateChangedBits(flags | 1);
                Modifier modifier = (Modifier) modifierArg;
                ChatComponentsKt.weekdayRow((WeekdayState) content, (Function1) state, modifier, composer, updatedFlags);
                return unit;
            }
            case 16: {
                changed.getClass();
                int updatedFlags = ComposeUtil.updateChangedBits(flags | 1);
                Modifier modifier = (Modifier) modifierArg;
                ChatComponentsKt.timeSelector((TimePickerModel) content, (Function1) state, modifier, composer, updatedFlags);
                return unit;
            }
            case 17: {
                changed.intValue();
                int updatedFlags = ComposeUtil.updateChangedBits(flags | 1);
                ChatComponentsKt.timePickerDialog((TimePickerModel) content, (Function1) state, (Callback2) modifierArg, composer, updatedFlags);
                return unit;
            }
            case 18: {
                changed.intValue();
                int updatedFlags = ComposeUtil.updateChangedBits(flags | 1);
                ChatComponentsKt.datePickerDialog((DatePickerModel) content, (Function1) state, (Callback2) modifierArg, composer, updatedFlags);
                return unit;
            }
            case 19: {
                changed.getClass();
                int updatedFlags = ComposeUtil.updateChangedBits(flags | 1);
                Modifier modifier = (Modifier) modifierArg;
                D1_2.I((SharedElementScope) content, (HistoryRootComponent) state, modifier, composer, updatedFlags);
                return unit;
            }
            case 20: {
                changed.intValue();
                int updatedFlags = ComposeUtil.updateChangedBits(flags | 1);
                ((TaggedWrapper) content).ChildStackContent((ScopeProvider) state, (ContentBuilder) modifierArg, composer, updatedFlags);
                return unit;
            }
            case 21: {
                changed.getClass();
                int updatedFlags = ComposeUtil.updateChangedBits(flags | 1);
                Modifier modifier = (Modifier) modifierArg;
                VoiceUiKt.NudgeLabel((FollowUpItem) content, (Callback2) state, modifier, composer, updatedFlags);
                return unit;
            }
            case 22: {
                changed.getClass();
                int updatedFlags = ComposeUtil.updateChangedBits(flags | 1);
                // VoiceScreen takes the Modifier second and the Indicator from state third, unlike
                // the usual content, state, modifier order.
                VoiceUiKt.VoiceScreen((VoiceSessionManager) content, (Modifier) modifierArg, (Indicator) state, composer, updatedFlags);
                return unit;
            }
            case 23: {
                changed.getClass();
                int updatedFlags = ComposeUtil.updateChangedBits(flags | 1);
                Modifier modifier = (Modifier) modifierArg;
                D1_2.H((SharedElementScope) content, (DefaultHistoryComponent) state, modifier, composer, updatedFlags);
                return unit;
            }
            case 24: {
                changed.intValue();
                int updatedFlags = ComposeUtil.updateChangedBits(flags | 1);
                ((ConsumerLambda) content).ChildStackContent((ScopeProvider) state, (ContentBuilder) modifierArg, composer, updatedFlags);
                return unit;
            }
            case 25: {
                changed.getClass();
                int updatedFlags = ComposeUtil.updateChangedBits(flags | 1);
                // The modifier slot supplies a ComposableContent, and state is the
                // AlignmentCompanion.
                AppHelpersKt.renderScrollable((ScrollPosition) content, (AlignmentCompanion) state, (ComposableContent) modifierArg, composer, updatedFlags);
                return unit;
            }
            case 26: {
                changed.getClass();
                int updatedFlags = ComposeUtil.updateChangedBits(flags | 1);
                Modifier modifier = (Modifier) modifierArg;
                ContentComposables.LiveIndicator((LiveSource) content, (Indicator) state, modifier, composer, updatedFlags);
                return unit;
            }
            case 27: {
                changed.getClass();
                int updatedFlags = ComposeUtil.updateChangedBits(flags | 1);
                // Both content and state are ComposableContent here, with the Modifier placed
                // between them in the call.
                MessageActionEvent.MessageActions((ComposableContent) content, (Modifier) modifierArg, (ComposableContent) state, composer, updatedFlags);
                return unit;
            }
            case 28: {
                changed.getClass();
                int updatedFlags = ComposeUtil.updateChangedBits(flags | 1);
                Modifier modifier = (Modifier) modifierArg;
                ComposeHelpers.HorizontalPager((SharedElementScope) content, (DefaultSettingsStackComponent) state, modifier, composer, updatedFlags);
                return unit;
            }
            // Any kind outside 0 to 28, negatives included, lands here. A wrong kind therefore
            // surfaces as a ClassCastException on ChildStackContentRenderer rather than as an
            // unhandled case.
            default: {
                changed.intValue();
                int updatedFlags = ComposeUtil.updateChangedBits(flags | 1);
                ((ChildStackContentRenderer) content).ChildStackContent((ScopeProvider) state, (ContentBuilder) modifierArg, composer, updatedFlags);
                return unit;
            }
        }
    }
}
