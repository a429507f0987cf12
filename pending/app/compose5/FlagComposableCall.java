/*
 * Replays one of seven composable calls from four stored objects, a Modifier and a boolean. Four
 * constructors fill the same fields in different parameter orders; the PageComposables one fixes
 * variant 0. Branches 0, 1 and default set bit 1 of the stored mask, pass it through
 * ComposeUtil.updateFlags and return J_2.a. Branches 2 to 5 forward both stored masks unchanged,
 * plus the unboxed incoming int, and return whatever the callee returns.
 */
package app.compose5;

import Ue.J_2;

import app.material.ActionItems;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.dispatch4.ComposeUtil;

import io.intercom.android.sdk.blocks.lib.models.Block;
import io.intercom.android.sdk.m5.components.ConversationItemKt;
import io.intercom.android.sdk.m5.conversation.states.AttributeData;
import io.intercom.android.sdk.m5.conversation.ui.components.composer.BottomBarButtonComponentKt;
import io.intercom.android.sdk.models.Conversation;
import io.intercom.android.sdk.survey.block.ImageBlockKt;
import io.intercom.android.sdk.survey.block.ImageRenderType;
import io.intercom.android.sdk.views.compose.TextAttributeCollectorKt;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.actions.ItemActions;
import app.callbacks.Action;
import app.ui.components2.ComposeComponentsKt;
import app.functions.LambdaBase;
import app.pages.PageParams;
import app.widgets.WidgetState;

import app.layout.Indicator;

// Function2 wrapper whose variant picks which composable is called with the
// captured arguments.
public final class FlagComposableCall implements Function2 {
  /**
   * 0 calls pageContent, 1 labeledAction, 2 ConversationItemKt.b, 3 BottomBarButtonComponentKt.h,
   * 4 ImageBlockKt.a, 5 TextAttributeCollectorKt.k, and any other value calls LazyActionItem.
   */
  public final int variant;
  public final Object first;
  public final Object second;
  public final Object third;
  /**
   * Every constructor types this as Modifier, so no branch needs to cast it.
   */
  public final Modifier modifier;
  /**
   * Forwarded as the callee's boolean argument. It is read under different local names per branch,
   * such as stateFlag, isEnabled or reversed.
   */
  public final boolean enabled;
  public final int changed;
  /**
   * Forwarded as-is in every branch and never passed through updateFlags.
   */
  public final int changedFlags;

  /**
   * extra goes into second and dispatcher into third, so the callee order depends on which fields
   * the chosen branch reads.
   */
  public FlagComposableCall(Object subject, Modifier modifier, Object extra, boolean flag, Object dispatcher,
      int changed, int changedFlags, int selector) {
    variant = selector;
    this.first = subject;
    this.modifier = modifier;
    this.second = extra;
    this.enabled = flag;
    this.third = dispatcher;
    this.changed = changed;
    this.changedFlags = changedFlags;
  }

  /**
   * Fixes variant 0, whose branch casts first to PageComposables and second to PageParams. A
   * Function3 in third is also required there.
   */
  public FlagComposableCall(PageComposables first,
                       PageParams second,
                       Modifier modifier,
                       boolean flag,
                       Function3 fn,
                       int changed,
                       int changedFlags) {
    this.variant = 0;
    this.first = first;
    this.second = second;
    this.modifier = modifier;
    this.enabled = flag;
    this.third = fn;
    this.changed = changed;
    this.changedFlags = changedFlags;
  }

  /**
   * The Modifier comes first in this parameter list. treeNode fills first, ref1 fills second and
   * ref2 fills third.
   */
  public FlagComposableCall(Modifier modifier, Object treeNode, boolean bool, LambdaBase ref1, LambdaBase ref2,
      int changed, int changedFlags, int selector) {
    this.variant = selector;
    this.modifier = modifier;
    this.first = treeNode;
    this.enabled = bool;
    this.second = ref1;
    this.third = ref2;
    this.changed = changed;
    this.changedFlags = changedFlags;
  }

  /**
   * info, args and ref fill first, second and third in that order, with the Modifier and boolean
   * after them.
   */
  public FlagComposableCall(Object info, Object args, Object ref,
      Modifier modifier, boolean bool, int changed, int changedFlags, int selector) {
    this.variant = selector;
    this.first = info;
    this.second = args;
    this.third = ref;
    this.modifier = modifier;
    this.enabled = bool;
    this.changed = changed;
    this.changedFlags = changedFlags;
  }

  @Override public Object invoke(Object composerArg, Object composer) {
    switch(variant) {
      case 0: {
        FlagComposableCall invokeBody = this;
        Composer composerHandle = (Composer) composerArg;
        Object changedArg = composer;
        int changed = 1;
        Object indexedSlot = changedArg;
        ((Integer) indexedSlot).intValue();
        // A stored changed of 4 becomes 5 before updateFlags. Only this first mask is adjusted;
        // changedFlags goes through unchanged.
        int changedSlot = ComposeUtil.updateFlags(invokeBody.changed | changed);
        Function3 labelPicker = (Function3) invokeBody.third;
        int changedFlagsSlot = invokeBody.changedFlags;
        Object categoryLabel = invokeBody.first;
        Object pageParams = invokeBody.second;
        PageComposables builder = (PageComposables) categoryLabel;
        PageParams params = (PageParams) pageParams;
        Modifier mod = invokeBody.modifier;
        boolean flag = invokeBody.enabled;
        // The composable call is made on the stored PageComposables object itself, not through a
        // static helper.
        builder.pageContent(params, mod, flag, labelPicker, composerHandle, changedSlot, changedFlagsSlot);
        return J_2.a;
      }
      case 1: {
        FlagComposableCall invokeBody = this;
        Composer composerHandle = (Composer) composerArg;
        Object changedArg = composer;
        int changed = 1;
        Object indexedSlot = changedArg;
        ((Integer) indexedSlot).intValue();
        int changedSlot = ComposeUtil.updateFlags(invokeBody.changed | changed);
        int changedFlagsSlot = invokeBody.changedFlags;
        WidgetState widgetState = (WidgetState) invokeBody.second;
        boolean stateFlag = invokeBody.enabled;
        // In this branch first holds the Action and third the String label, the reverse of their
        // positions in the call.
        Action onClick = (Action) invokeBody.first;
        String label = (String) invokeBody.third;
        Modifier mod = invokeBody.modifier;
        ActionItems.labeledAction(onClick, widgetState, label, mod, stateFlag, composerHandle, changedSlot, changedFlagsSlot);
        return J_2.a;
      }
      case 2: {
        FlagComposableCall invokeBody = this;
        Composer composerHandle = (Composer) composerArg;
        Object changedArg = composer;
        Object indexedSlot = changedArg;
        // Unlike branches 0 and 1, the unboxed incoming int is kept and passed as the last
        // argument.
        int intValue = ((Integer) indexedSlot).intValue();
        // The stored mask is forwarded raw here, without the bit-1 OR or updateFlags.
        int changedSlot = invokeBody.changed;
        int changedFlagsSlot = invokeBody.changedFlags;
        Action onClick = (Action) invokeBody.third;
        boolean isEnabled = invokeBody.enabled;
        Indicator widgetState = (Indicator) invokeBody.second;
        Modifier mod = invokeBody.modifier;
        Conversation conversation = (Conversation) invokeBody.first;
        // Returns the callee's result directly instead of J_2.a.
        return ConversationItemKt.b(conversation, mod, widgetState, isEnabled, onClick, changedSlot, changedFlagsSlot, composerHandle, intValue);
      }
      case 3: {
        FlagComposableCall invokeBody = this;
        Composer composerHandle = (Composer) composerArg;
        Object changedArg = composer;
        Object indexedSlot = changedArg;
        int intValue = ((Integer) indexedSlot).intValue();
        Modifier mod = invokeBody.modifier;
        int changedSlot = invokeBody.changed;
        int changedFlagsSlot = invokeBody.changedFlags;
        // The List cast is unchecked. Element types are not verified here, only that first is a
        // List.
        List<?> label1 = (List) invokeBody.first;
        boolean flag = invokeBody.enabled;
        Action label2 = (Action) invokeBody.second;
        Action label3 = (Action) invokeBody.third;
        // The Modifier leads this call, unlike branch 2 where the Conversation comes first.
        return BottomBarButtonComponentKt.h(mod, label1, flag, label2, label3, changedSlot, changedFlagsSlot, composerHandle, intValue);
      }
      case 4: {
        FlagComposableCall invokeBody = this;
        Composer composerHandle = (Composer) composerArg;
        Object changedArg = composer;
        Object indexedSlot = changedArg;
        int intValue = ((Integer) indexedSlot).intValue();
        int changedSlot = invokeBody.changed;
        int changedFlagsSlot = invokeBody.changedFlags;
        Function1 title = (Function1) invokeBody.second;
        boolean subtitle = invokeBody.enabled;
        // first must be a Block and third an ImageRenderType for this branch.
        Block content1 = (Block) invokeBody.first;
        Modifier mod = invokeBody.modifier;
        ImageRenderType content2 = (ImageRenderType) invokeBody.third;
        return ImageBlockKt.a(content1, mod, title, subtitle, content2, changedSlot, changedFlagsSlot, composerHandle, intValue);
      }
      case 5: {
        FlagComposableCall invokeBody = this;
        Composer composerHandle = (Composer) composerArg;
        Object changedArg = composer;
        Object indexedSlot = changedArg;
        int intValue = ((Integer) indexedSlot).intValue();
        int changedSlot = invokeBody.changed;
        int changedFlagsSlot = invokeBody.changedFlags;
        Modifier mod = invokeBody.modifier;
        // Both callbacks are Function1. third becomes the later of the two arguments and second
        // the earlier.
        Function1 onChangeCb2 = (Function1) invokeBody.third;
        Function1 onChangeCb = (Function1) invokeBody.second;
        boolean isEnabled = invokeBody.enabled;
        AttributeData data = (AttributeData) invokeBody.first;
        // Returns the callee's result. The AttributeData from first is passed second, after the
        // Modifier.
        return TextAttributeCollectorKt.k(mod, data, isEnabled, onChangeCb, onChangeCb2, changedSlot, changedFlagsSlot, composerHandle, intValue);
      }
      default: {
        FlagComposableCall invokeBody = this;
        Composer composerHandle = (Composer) composerArg;
        Object changedArg = composer;
        int changed = 1;
        Object indexedSlot = changedArg;
        ((Integer) indexedSlot).intValue();
        int changedSlot = ComposeUtil.updateFlags(invokeBody.changed | changed);
        int changedFlagsSlot = invokeBody.changedFlags;
        // first must be an androidx.compose.foundation.lazy.a_2 instance for this branch.
        androidx.compose.foundation.lazy.a_2 items = (androidx.compose.foundation.lazy.a_2) invokeBody.first;
        ItemActions actions = (ItemActions) invokeBody.second;
        Action onClick = (Action) invokeBody.third;
        Modifier mod = invokeBody.modifier;
        boolean reversed = invokeBody.enabled;
        // Receives the adjusted mask and the raw changedFlags. Afterwards J_2.a is returned.
        ComposeComponentsKt.LazyActionItem(items, actions, onClick, mod, reversed, composerHandle, changedSlot, changedFlagsSlot);
        return J_2.a;
      }
    }
  }
}
