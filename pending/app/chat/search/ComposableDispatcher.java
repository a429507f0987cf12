/*
 * Packs twenty-nine numbered composable calls, plus a default, into one Function2 object that can
 * be handed around as a two-argument callback. A constructor stores a kind selector, two call
 * arguments and an int of flags. invoke(composer, changed) then switches on kind, casts first and
 * second to the parameter types that kind's target expects, derives the flags it passes from the
 * stored flags, and calls the target with the composer it was given. Every field is final, so one
 * instance replays the same call with the same arguments each time it is invoked.
 */
package app.chat.search;

import app.chat.state.ChatStateHolder;
import app.grok.state.DeleteConfirmationDialogState;
import app.grok.state.MenuSheetState;
import app.chat.ui.ChatUiKt;
import app.chat.ui2.ChatComponentsKt;
import app.compose.helpers.ComposeHelpers;
import app.config.ConfigItem;
import app.conversation.ConversationContent;
import app.conversation.ConversationRepository2;
import app.conversation.PersonalizationConfig;
import app.destinations.DestinationStateSource;
import app.di.EventBus;
import live.data.merge.BaseEvent;
import app.icons.IconComposables;
import app.icons.IconPainter;
import app.icons.model.IconData;
import app.icons.model.IconOptions;
import app.items.ItemList;
import app.navigation.NavComposables;
import app.navigation.state.NavEntry;
import app.navigation.state.NavEventArgs;
import app.navigation.state.NavStateHolder;
import app.overlay.TaskScheduleKt;
import app.permission.AudioPermissionState;
import R0.PermissionComponent;
import app.results.ui.ResultComposablesKt;
import app.settings.SettingsComponent;
import app.slots.ActionSource;
import app.slots.SlotContent;
import app.status.StatusInfo;
import app.swipe.AppUtils;
import app.tasks.TaskComposables;
import app.theme.PreviewScreens;
import app.toast.ToastState;
import app.ui.dropdown.DropdownState;
import app.ui.support.ComposeHelpersKt;
import app.ui.table.EmptyInstance;
import app.voice.TimingStats;
import app.whatsnew.WhatsNewViewModel;

import androidx.compose.material3.DatePickerColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import android.graphics.drawable.Drawable;

import grok_api.WebSearchResult;
import grok_api.XPost;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Every branch of invoke returns the same Ue.J_2.a, so a caller gets nothing back beyond the
 * effect of the composable call itself.
 */
public final class ComposableDispatcher implements Function2 {
  /**
   * Values 0 to 28 select a numbered case. Any other value, negatives included, falls to the
   * default branch, which calls BaseEvent.settings.
   */
  public final int kind;
  /**
   * Held as Object and cast per kind. A value of the wrong type fails with ClassCastException only
   * when invoke runs, not at construction.
   */
  public final Object first;
  /**
   * Fixed at construction. invoke does not pass it on as is; it first ORs in 1 and hands the
   * result to e3.z.C.
   */
  public final int flags;

  /**
   * Often a Modifier, but depending on kind also a List, lambda, String, Drawable or state object;
   * kind 19 passes it ahead of first.
   */
  public final Object second;

  /**
   * General constructor, which takes flags before kind. The caller must pair first and second with
   * the types that kind's case casts to; for example, kind 24 needs a TimingStats and a String.
   */
  public ComposableDispatcher(int flags, int kind, Object first, Object second) {
    this.kind = kind;
    this.first = first;
    this.second = second;
    this.flags = flags;
  }

  /**
   * Fixed-kind constructor for case 19. The ItemList goes into first and the Modifier into second,
   * and invoke swaps them back so that TaskChipList receives the Modifier first.
   */
  public ComposableDispatcher(Modifier modifier, ItemList items, int flags) {
    this.kind = 19;
    this.second = modifier;
    this.first = items;
    this.flags = flags;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    int updateChangedFlags;
    int updateChangedFlags2;
    int updateChangedFlags3;
    int updateChangedFlags4;
    int updateChangedFlags5;
    int updateChangedFlags6;
    int updateChangedFlags7;
    int updateChangedFlags8;
    int updateChangedFlags9;
    int updateChangedFlags10;
    int updateChangedFlags11;
    int updateChangedFlags12;
    int updateChangedFlags13;
    int updateChangedFlags14;
    int updateChangedFlags15;
    int updateChangedFlags16;
    int updateChangedFlags17;
    int updateChangedFlags18;
    int updateChangedFlags19;
    int updateChangedFlags20;
    int updateChangedFlags21;
    int updateChangedFlags22;
    int updateChangedFlags23;
    int updateChangedFlags24;
    int updateChangedFlags25;
    int updateChangedFlags26;
    switch (this.kind) {
      case 0:
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Worked case: with flags 4 (binary 100) the value given to e3.z.C is 5 (binary 101); when
        // flags is already odd, the OR changes nothing.
        updateChangedFlags = e3.z.C(this.flags | 1);
        // Kind 0 needs an ElementSubmitEvent in first and a Modifier in second.
        ComposeHelpersKt.InfoRow((ElementSubmitEvent) this.first, (Modifier) this.second, composer, updateChangedFlags);
        return Ue.J_2.a;
      case 1:
        Composer composer2 = (Composer) composerArg;
        ((Number) changedArg).intValue();
        updateChangedFlags2 = e3.z.C(this.flags | 1);
        ResultComposablesKt.XPostItem((XPost) this.first, (Modifier) this.second, composer2, updateChangedFlags2);
        return Ue.J_2.a;
      case 2:
        Composer composer3 = (Composer) composerArg;
        ((Number) changedArg).intValue();
        updateChangedFlags3 = e3.z.C(this.flags | 1);
        ResultComposablesKt.WebSearchResultItem((WebSearchResult) this.first, (Modifier) this.second, composer3, updateChangedFlags3);
        return Ue.J_2.a;
      case 3:
        Composer composer4 = (Composer) composerArg;
        ((Number) changedArg).intValue();
        updateChangedFlags4 = e3.z.C(this.flags | 1);
        // Kind 3 casts to If.i_2 and a3.p4_2, so the caller must store instances of exactly those
        // types.
        ResultComposablesKt.ShowSnackbars((If.i_2) this.first, (a3.p4_2) this.second, composer4, updateChangedFlags4);
        return Ue.J_2.a;
      case 4:
        Composer composer5 = (Composer) composerArg;
        ((Number) changedArg).intValue();
        updateChangedFlags5 = e3.z.C(this.flags | 1);
        // Kind 4 passes a Function2 through as ToastHost's second argument.
        ComposeHelpers.ToastHost((ToastState) this.first, (Function2) this.second, composer5, updateChangedFlags5);
        return Ue.J_2.a;
      case 5:
        Composer composer6 = (Composer) composerArg;
        ((Number) changedArg).intValue();
        updateChangedFlags6 = e3.z.C(this.flags | 1);
        PersonalizationConfig.configItems((ConfigItem) this.first, (List) this.second, composer6, updateChangedFlags6);
        return Ue.J_2.a;
      case 6:
        Composer composer7 = (Composer) composerArg;
        ((Number) changedArg).intValue();
        updateChangedFlags7 = e3.z.C(this.flags | 1);
        ((ConversationContent) this.first).render((m3.d_2) this.second, composer7, updateChangedFlags7);
        return Ue.J_2.a;
      case 7:
        Composer composer8 = (Composer) composerArg;
        ((Number) changedArg).intValue();
        updateChangedFlags8 = e3.z.C(this.flags | 1);
        // Kinds 7 and 8 reach two different ConversationRepository2 functions that share the
        // m3.d_2 type for the second argument.
        ConversationRepository2.ChatEventContent((ActionSource) this.first, (m3.d_2) this.second, composer8, updateChangedFlags8);
        return Ue.J_2.a;
      case 8:
        Composer composer9 = (Composer) composerArg;
        ((Number) changedArg).intValue();
        updateChangedFlags9 = e3.z.C(this.flags | 1);
        ConversationRepository2.SlotContentView((SlotContent) this.first, (m3.d_2) this.second, composer9, updateChangedFlags9);
        return Ue.J_2.a;
      case 9:
        Composer composer10 = (Composer) composerArg;
        ((Number) changedArg).intValue();
        updateChangedFlags10 = e3.z.C(this.flags | 1);
        ((PreviewScreens) this.first).previewStandard((m3.d_2) this.second, composer10, updateChangedFlags10);
        return Ue.J_2.a;
      case 10:
        Composer composer11 = (Composer) composerArg;
        ((Number) changedArg).intValue();
        updateChangedFlags11 = e3.z.C(this.flags | 1);
        TaskComposables.ResultRow((NavEventArgs) this.first, (Modifier) this.second, composer11, updateChangedFlags11);
        return Ue.J_2.a;
      case 11:
        Composer composer12 = (Composer) composerArg;
        ((Number) changedArg).intValue();
        updateChangedFlags12 = e3.z.C(this.flags | 1);
        // The cast to a raw List does not check element types; the target receives whatever the
        // list holds.
        AppUtils.ObserveDestinationStates((DestinationStateSource) this.first, (List) this.second, composer12, updateChangedFlags12);
        return Ue.J_2.a;
      case 12:
        Composer composer13 = (Composer) composerArg;
        ((Number) changedArg).intValue();
        updateChangedFlags13 = e3.z.C(this.flags | 1);
        BaseEvent.statusMessage((StatusInfo) this.first, (m3.d_2) this.second, composer13, updateChangedFlags13);
        return Ue.J_2.a;
      case 13:
        Composer composer14 = (Composer) composerArg;
        ((Number) changedArg).intValue();
        updateChangedFlags14 = e3.z.C(this.flags | 1);
        NavComposables.NavStateHost((NavStateHolder) this.first, (Modifier) this.second, composer14, updateChangedFlags14);
        return Ue.J_2.a;
      case 14:
        Composer composer15 = (Composer) composerArg;
        ((Number) changedArg).intValue();
        updateChangedFlags15 = e3.z.C(this.flags | 1);
        NavComposables.NavEntryView((NavEntry) this.first, (Modifier) this.second, composer15, updateChangedFlags15);
        return Ue.J_2.a;
      case 15:
        Composer composer16 = (Composer) composerArg;
        ((Number) changedArg).intValue();
        updateChangedFlags16 = e3.z.C(this.flags | 1);
        // Kind 15 takes two icon types, IconData then IconOptions.
        IconComposables.render((IconData) this.first, (IconOptions) this.second, composer16, updateChangedFlags16);
        return Ue.J_2.a;
      case 16:
        Composer composer17 = (Composer) composerArg;
        ((Number) changedArg).intValue();
        updateChangedFlags17 = e3.z.C(this.flags | 1);
        ((IconPainter) this.first).draw((Drawable) this.second, composer17, updateChangedFlags17);
        return Ue.J_2.a;
      case 17:
        Composer composer18 = (Composer) composerArg;
        ((Number) changedArg).intValue();
        updateChangedFlags18 = e3.z.C(this.flags | 1);
        ChatComponentsKt.dialogContent((PermissionComponent) this.first, (Modifier) this.second, composer18, updateChangedFlags18);
        return Ue.J_2.a;
      case 18:
        Composer composer19 = (Composer) composerArg;
        ((Number) changedArg).intValue();
        updateChangedFlags19 = e3.z.C(this.flags | 1);
        BaseEvent.whatsNew((WhatsNewViewModel) this.first, (Modifier) this.second, composer19, updateChangedFlags19);
        return Ue.J_2.a;
      case 19:
        Composer composer20 = (Composer) composerArg;
        ((Number) changedArg).intValue();
        updateChangedFlags20 = e3.z.C(this.flags | 1);
        // The argument order is reversed relative to storage, matching the fixed-kind constructor
        // that put the ItemList in first.
        TaskScheduleKt.TaskChipList((Modifier) this.second, (ItemList) this.first, composer20, updateChangedFlags20);
        return Ue.J_2.a;
      case 20:
        Composer composer21 = (Composer) composerArg;
        ((Number) changedArg).intValue();
        updateChangedFlags21 = e3.z.C(this.flags | 1);
        ComposeHelpers.PermissionResumeEffect((AudioPermissionState) this.first, (androidx.lifecycle.u_2) this.second, composer21, updateChangedFlags21);
        return Ue.J_2.a;
      case 21:
        Composer composer22 = (Composer) composerArg;
        ((Number) changedArg).intValue();
        updateChangedFlags22 = e3.z.C(this.flags | 1);
        // Kind 21 hands a DatePickerColors and a DropdownState pair to a3.q1_2.l.
        a3.q1_2.l((DatePickerColors) this.first, (DropdownState) this.second, composer22, updateChangedFlags22);
        return Ue.J_2.a;
      case 22:
        Composer composer23 = (Composer) composerArg;
        ((Number) changedArg).intValue();
        updateChangedFlags23 = e3.z.C(this.flags | 1);
        ((a3.t1_2) this.first).a((EventBus) this.second, composer23, updateChangedFlags23);
        return Ue.J_2.a;
      case 23:
        Composer composer24 = (Composer) composerArg;
        ((Number) changedArg).intValue();
        updateChangedFlags24 = e3.z.C(this.flags | 1);
        app.compose.screens.O4_2.d((m3.d_2) this.first, (Function2) this.second, composer24, updateChangedFlags24);
        return Ue.J_2.a;
      case 24:
        Composer composer25 = (Composer) composerArg;
        ((Number) changedArg).intValue();
        updateChangedFlags25 = e3.z.C(this.flags | 1);
        // Kinds 24 and 25 take a String second argument. Casting null to String succeeds, so a
        // null stored there reaches the target unchanged.
        ChatUiKt.TokenLatencyDebugInfo((TimingStats) this.first, (String) this.second, composer25, updateChangedFlags25);
        return Ue.J_2.a;
      case 25:
        Composer composer26 = (Composer) composerArg;
        ((Number) changedArg).intValue();
        updateChangedFlags26 = e3.z.C(this.flags | 1);
        NavComposables.EmptyMessageView((EmptyInstance) this.first, (String) this.second, composer26, updateChangedFlags26);
        return Ue.J_2.a;
      case 26:
        Composer composer27 = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Cases 27, 28 and default reuse this variable. Java allows that because a switch body is
        // one scope and each branch assigns the variable before reading it.
        int updateChangedFlags27 = e3.z.C(this.flags | 1);
        ChatComponentsKt.recentlyDeletedContent((ChatStateHolder) this.first, (Modifier) this.second, composer27, updateChangedFlags27);
        return Ue.J_2.a;
      case 27:
        Composer composer28 = (Composer) composerArg;
        ((Number) changedArg).intValue();
        updateChangedFlags27 = e3.z.C(this.flags | 1);
        ChatComponentsKt.statusMessage((MenuSheetState) this.first, (Function1) this.second, composer28, updateChangedFlags27);
        return Ue.J_2.a;
      case 28:
        Composer composer29 = (Composer) composerArg;
        ((Number) changedArg).intValue();
        updateChangedFlags27 = e3.z.C(this.flags | 1);
        ChatComponentsKt.feedbackSection((DeleteConfirmationDialogState) this.first, (Function1) this.second, composer29, updateChangedFlags27);
        return Ue.J_2.a;
      // Catches kind 29 and every kind outside 0 to 28. An out-of-range kind does not fail here;
      // it runs the settings call with whatever first and second hold, failing only if their casts
      // do.
      default:
        Composer composer30 = (Composer) composerArg;
        ((Number) changedArg).intValue();
        updateChangedFlags27 = e3.z.C(this.flags | 1);
        BaseEvent.settings((SettingsComponent) this.first, (Modifier) this.second, composer30, updateChangedFlags27);
        return Ue.J_2.a;
    }
  }
}
