/*
 * Replays one of eleven screen-level composable calls from three stored objects, a modifier slot
 * and two changed masks. Six constructors fill these fields in different orders: three of them fix
 * the variant (2, 1 and 8), and the rest take it as a selector. Branches 0 to 3 set bit 1 of the
 * stored mask, pass it through ComposeUtil.updateFlags and return J_2.a. Branches 4 to 9 and
 * default forward both masks raw, plus the unboxed incoming int, and return the callee's result.
 */
package app.compose5;

import app.cards.CardComposables;
import app.ui.library.LibraryViewModel;
import app.ui.theme.SharedElementScope;

import app.screens.ComposeUtils;

import Ue.J_2;

import app.material.ShapeScheme;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.dispatch4.ComposeUtil;

import io.intercom.android.sdk.m5.components.FooterNoticeKt;
import io.intercom.android.sdk.m5.conversation.ui.components.composer.GifGridKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.MergedConversationRowKt;
import io.intercom.android.sdk.m5.helpcenter.HelpCenterViewModel;
import io.intercom.android.sdk.m5.helpcenter.ui.HelpCenterCollectionDetailsScreenKt;
import io.intercom.android.sdk.ui.preview.model.PreviewUiState;
import io.intercom.android.sdk.ui.preview.ui.PreviewBottomBarKt;
import io.intercom.android.sdk.ui.theme.IntercomColors;
import io.intercom.android.sdk.ui.theme.IntercomThemeKt;
import io.intercom.android.sdk.ui.theme.IntercomTypography;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.callbacks.Action;
import app.functions.LambdaBase;

import app.layout.Indicator;

// Function2 wrapper whose variant picks which screen-level composable is
// called with the captured arguments.
public final class ScreenComposableCall implements Function2 {
  /**
   * Shared across variants; it holds, for example, a PageComposables in branch 0, a List in
   * branches 4 and 6, and IntercomColors in default.
   */
  public final Object first;
  public final Object second;
  public final Object third;
  /**
   * Typed Object because some variants put other values here. Branch 8 reads a Function1 from it
   * and default reads an IntercomTypography.
   */
  public final Object modifier;
  public final int changed;
  public final int changedFlags;
  /**
   * 0 labelButton, 1 renderWeightedLabel, 2 renderHistoryMain, 3 ContentCard, 4 FooterNoticeKt.g,
   * 5 FooterNoticeKt.c, 6 GifGridKt.c, 7 MergedConversationRowKt.d, 8
   * HelpCenterCollectionDetailsScreenKt.a, 9 PreviewBottomBarKt.a, and any other value
   * IntercomThemeKt.b.
   */
  public final int variant;

  /**
   * Fixes variant 2. Its branch reads first as SharedElementScope, second as LibraryViewModel and
   * third as Indicator.
   */
  public ScreenComposableCall(SharedElementScope labels,
                       LibraryViewModel cb,
                       Indicator onSelect,
                       Modifier mod,
                       int changed,
                       int changedFlags) {
    this.variant = 2;
    this.first = labels;
    this.second = cb;
    this.third = onSelect;
    this.modifier = mod;
    this.changed = changed;
    this.changedFlags = changedFlags;
  }

  /**
   * Fixes variant 1. labelField goes into second, lambda into first and content into third,
   * matching the casts in branch 1.
   */
  public ScreenComposableCall(String labelField,
                       Modifier modifier,
                       Function2 lambda,
                       Action content,
                       int changed,
                       int changedFlags) {
    this.variant = 1;
    this.second = labelField;
    this.first = lambda;
    this.modifier = modifier;
    this.third = content;
    this.changed = changed;
    this.changedFlags = changedFlags;
  }

  /**
   * caption always lands in second as a String. input fills first and event fills third.
   */
  public ScreenComposableCall(Modifier mod, String caption, Object input,
      Object event, int changed, int changedFlags, int selector) {
    this.variant = selector;
    this.modifier = mod;
    this.second = caption;
    this.first = input;
    this.third = event;
    this.changed = changed;
    this.changedFlags = changedFlags;
  }

  /**
   * callbacks is stored in the modifier slot, and items in second.
   */
  public ScreenComposableCall(Object node, Object callbacks, Object items,
                       LambdaBase tile, int changed, int changedFlags, int selector) {
    this.variant = selector;
    this.first = node;
    this.modifier = callbacks;
    this.second = items;
    this.third = tile;
    this.changed = changed;
    this.changedFlags = changedFlags;
  }

  /**
   * Fixes variant 8. cb1 is stored in the modifier slot and read back as onCollectionClick.
   */
  public ScreenComposableCall(HelpCenterViewModel model, String title,
                       Function1 cb1, Function1 cb2, int changed, int changedFlags) {
    this.variant = 8;
    this.first = model;
    this.second = title;
    this.modifier = cb1;
    this.third = cb2;
    this.changed = changed;
    this.changedFlags = changedFlags;
  }

  /**
   * onContentScrolled, a Function1, is stored in second and content in third.
   */
  public ScreenComposableCall(Modifier mod,
                       Object onBackClick,
                       Function1 onContentScrolled,
                       LambdaBase content,
                       int changed,
                       int changedFlags,
                       int selector) {
    this.variant = selector;
    this.modifier = mod;
    this.first = onBackClick;
    this.second = onContentScrolled;
    this.third = content;
    this.changed = changed;
    this.changedFlags = changedFlags;
  }

  @Override public Object invoke(Object composerArg, Object composer) {
    switch(variant) {
      case 0: {
        ScreenComposableCall invokeBody = this;
        Composer composerHandle = (Composer) composerArg;
        Object changedArg = composer;
        int changed = 1;
        Object indexedSlot = changedArg;
        ((Integer) indexedSlot).intValue();
        // For example, a stored mask of 2 becomes 3 before updateFlags runs. changedFlags is left
        // as stored.
        int changedSlot = ComposeUtil.updateFlags(invokeBody.changed | changed);
        Action body = (Action) invokeBody.third;
        int changedFlagsSlot = invokeBody.changedFlags;
        java.lang.String label = (java.lang.String) invokeBody.second;
        Modifier mod = (Modifier) invokeBody.modifier;
        PageComposables container = (PageComposables) invokeBody.first;
        // The call is made on the stored PageComposables instance, with the String label before
        // the Modifier.
        container.labelButton(label, mod, body, composerHandle, changedSlot, changedFlagsSlot);
        return J_2.a;
      }
      case 1: {
        ScreenComposableCall invokeBody = this;
        Composer composerHandle = (Composer) composerArg;
        int intConst = 1;
        Object indexedSlot = composer;
        ((Integer) indexedSlot).intValue();
        int changedSlot = ComposeUtil.updateFlags(invokeBody.changed | intConst);
        Action callback = (Action) invokeBody.third;
        int changedFlagsSlot = invokeBody.changedFlags;
        // The String from second comes first, then the Modifier, the Function2 from first, and the
        // Action from third.
        ComposeUtils.renderWeightedLabel((String) invokeBody.second, (Modifier) invokeBody.modifier,
            (Function2) invokeBody.first, callback, composerHandle, changedSlot, changedFlagsSlot);
        return J_2.a;
      }
      case 2: {
        ScreenComposableCall invokeBody = this;
        Composer composerHandle = (Composer) composerArg;
        Object changedArg = composer;
        int changed = 1;
        Object indexedSlot = changedArg;
        ((Integer) indexedSlot).intValue();
        int changedSlot = ComposeUtil.updateFlags(invokeBody.changed | changed);
        LibraryViewModel viewModel = (LibraryViewModel) invokeBody.second;
        Modifier mod = (Modifier) invokeBody.modifier;
        int changedFlagsSlot = invokeBody.changedFlags;
        // The casts go through Object, so only the runtime types of first and third matter.
        ComposeUtils.renderHistoryMain((SharedElementScope) (Object) invokeBody.first,
            viewModel, (Indicator) (Object) invokeBody.third, mod,
            composerHandle, changedSlot, changedFlagsSlot);
        return J_2.a;
      }
      case 3: {
        ScreenComposableCall invokeBody = this;
        Composer composerHandle = (Composer) composerArg;
        Object changedArg = composer;
        int changed = 1;
        Object indexedSlot = changedArg;
        ((Integer) indexedSlot).intValue();
        int changedSlot = ComposeUtil.updateFlags(invokeBody.changed | changed);
        // third must be an m3.d_2 instance here. A different LambdaBase type fails the cast.
        m3.d_2 lambda = (m3.d_2) invokeBody.third;
        int changedFlagsSlot = invokeBody.changedFlags;
        CardComposables.ContentCard((Modifier) invokeBody.modifier,
            (String) invokeBody.second, (Indicator) (Object) invokeBody.first,
            lambda, composerHandle, changedSlot, changedFlagsSlot);
        return J_2.a;
      }
      case 4: {
        ScreenComposableCall invokeBody = this;
        Composer composerHandle = (Composer) composerArg;
        Object changedArg = composer;
        Object indexedSlot = changedArg;
        // From this branch on, the unboxed incoming int is passed last and both stored masks go
        // through unchanged.
        int intValue = ((Integer) indexedSlot).intValue();
        Modifier mod = (Modifier) invokeBody.modifier;
        int changedSlot = invokeBody.changed;
        int changedFlagsSlot = invokeBody.changedFlags;
        String label = (String) invokeBody.second;
        List<?> lines = (List) invokeBody.first;
        Action lambda = (Action) invokeBody.third;
        // Returns the callee's result rather than J_2.a.
        return FooterNoticeKt.g(mod, label, lines, lambda, changedSlot, changedFlagsSlot,
            composerHandle, intValue);
      }
      case 5: {
        ScreenComposableCall invokeBody = this;
        Composer composerHandle = (Composer) composerArg;
        Object changedArg = composer;
        Object indexedSlot = changedArg;
        int intValue = ((Integer) indexedSlot).intValue();
        Modifier mod = (Modifier) invokeBody.modifier;
        int changedSlot = invokeBody.changed;
        int changedFlagsSlot = invokeBody.changedFlags;
        // Both first and second are Strings here; second is passed before first.
        String title = (String) invokeBody.second;
        String body = (String) invokeBody.first;
        List<?> extras = (List) invokeBody.third;
        return FooterNoticeKt.c(mod, title, body, extras, changedSlot, changedFlagsSlot,
            composerHandle, intValue);
      }
      case 6: {
        ScreenComposableCall invokeBody = this;
        Composer composerHandle = (Composer) composerArg;
        Object changedArg = composer;
        Object indexedSlot = changedArg;
        int intValue = ((Integer) indexedSlot).intValue();
        int changedSlot = invokeBody.changed;
        int changedFlagsSlot = invokeBody.changedFlags;
        Modifier mod = (Modifier) invokeBody.modifier;
        List<?> items = (List) invokeBody.first;
        Function1 onItemSelect = (Function1) invokeBody.second;
        Function1 onItemHover = (Function1) invokeBody.third;
        // The Modifier comes first, followed by the List from first and the two Function1
        // callbacks from second and third.
        return GifGridKt.c(mod, items, onItemSelect, onItemHover, changedSlot,
            changedFlagsSlot, composerHandle, intValue);
      }
      case 7: {
        ScreenComposableCall invokeBody = this;
        Composer composerHandle = (Composer) composerArg;
        Object changedArg = composer;
        Object indexedSlot = changedArg;
        int intValue = ((Integer) indexedSlot).intValue();
        Modifier mod = (Modifier) invokeBody.modifier;
        int changedSlot = invokeBody.changed;
        int changedFlagsSlot = invokeBody.changedFlags;
        String iconUrl = (String) invokeBody.second;
        String title = (String) invokeBody.first;
        Function1 onClick = (Function1) invokeBody.third;
        // second holds the icon URL string and first the title, and they are passed in that order.
        return MergedConversationRowKt.d(mod, iconUrl, title, onClick, changedSlot,
            changedFlagsSlot, composerHandle, intValue);
      }
      case 8: {
        ScreenComposableCall invokeBody = this;
        Composer composerHandle = (Composer) composerArg;
        Object changedArg = composer;
        Object indexedSlot = changedArg;
        int intValue = ((Integer) indexedSlot).intValue();
        int changedSlot = invokeBody.changed;
        int changedFlagsSlot = invokeBody.changedFlags;
        HelpCenterViewModel viewModel = (HelpCenterViewModel) invokeBody.first;
        String collectionId = (String) invokeBody.second;
        // The modifier slot carries a Function1 in this variant, set by the HelpCenterViewModel
        // constructor.
        Function1 onCollectionClick = (Function1) invokeBody.modifier;
        Function1 onArticleClick = (Function1) invokeBody.third;
        return HelpCenterCollectionDetailsScreenKt.a(viewModel, collectionId,
            onCollectionClick, onArticleClick, changedSlot, changedFlagsSlot,
            composerHandle, intValue);
      }
      case 9: {
        ScreenComposableCall invokeBody = this;
        Composer composerHandle = (Composer) composerArg;
        Object changedArg = composer;
        Object indexedSlot = changedArg;
        int intValue = ((Integer) indexedSlot).intValue();
        int changedSlot = invokeBody.changed;
        int changedFlagsSlot = invokeBody.changedFlags;
        Modifier mod = (Modifier) invokeBody.modifier;
        PreviewUiState previewState = (PreviewUiState) invokeBody.first;
        Function1 onDismiss = (Function1) invokeBody.second;
        Action onShare = (Action) invokeBody.third;
        // first must be a PreviewUiState, second a Function1 and third an Action.
        return PreviewBottomBarKt.a(mod, previewState, onDismiss, onShare, changedSlot,
            changedFlagsSlot, composerHandle, intValue);
      }
      default: {
        ScreenComposableCall invokeBody = this;
        Composer composerHandle = (Composer) composerArg;
        Object changedArg = composer;
        Object indexedSlot = changedArg;
        int intValue = ((Integer) indexedSlot).intValue();
        int changedSlot = invokeBody.changed;
        int changedFlagsSlot = invokeBody.changedFlags;
        IntercomColors colors = (IntercomColors) invokeBody.first;
        // In the default branch the modifier slot holds IntercomTypography and second holds a
        // ShapeScheme.
        IntercomTypography typography = (IntercomTypography) invokeBody.modifier;
        ShapeScheme shapes = (ShapeScheme) invokeBody.second;
        Function2 callback = (Function2) invokeBody.third;
        // Any variant value above 9, or any negative one, lands here and calls IntercomThemeKt.b.
        return IntercomThemeKt.b(colors, typography, shapes, callback, changedSlot,
            changedFlagsSlot, composerHandle, intValue);
      }
    }
  }
}
