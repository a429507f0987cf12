/*
 * Stores three untyped arguments, an int called number and an int of flags, and replays one of
 * four composable calls when invoke(composer, changed) runs. Two constructors fix kind at 1 or 2;
 * the third lets the caller choose it. The roles of number and flags swap between kinds, so a
 * maintainer changing either field must read the matching case first.
 */
package app.chat.search;

import app.compose3.Feedback;
import app.compose3.ItemComposables;
import app.compose3.ItemProvider;

import app.ui.support.ComposeHelpersKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableLambdaWrapper implements Function2 {
  public final int kind;
  public final Object first;
  public final int flags;

  public final Object second;

  public final Object third;
  /**
   * For kinds 1 and 2, number is a plain call argument. For kind 0 and the default, it is ORed
   * with 1 and passed through e3.z.C, while flags goes through untouched as the last argument.
   */
  public final int number;

  /**
   * Fixes kind 1. value and lambda stay untyped and reach ItemContent without any cast.
   */
  public ComposableLambdaWrapper(ItemProvider itemRenderer, Object value, int number, Object lambda, int flags) {
    this.kind = 1;
    this.first = itemRenderer;
    this.second = value;
    this.number = number;
    this.third = lambda;
    this.flags = flags;
  }

  /**
   * Fixes kind 2. invoke passes number second, between first and the Feedback, when it calls
   * FeedbackContent.
   */
  public ComposableLambdaWrapper(Object first, int number, Feedback feedbackPopup, m3.d_2 lambda, int flags) {
    this.kind = 2;
    this.first = first;
    this.number = number;
    this.second = feedbackPopup;
    this.third = lambda;
    this.flags = flags;
  }

  /**
   * Caller-chosen kind, meant for kind 0 or the default. Those cast first to NavDestination or
   * a3.p4_2 and third to Function2 or Function3 respectively, so content must implement the one
   * its kind casts to, or invoke throws ClassCastException.
   */
  public ComposableLambdaWrapper(Object first, Modifier modifier, Ue.e_2 content, int number, int flags, int kind) {
    this.kind = kind;
    this.first = first;
    this.second = modifier;
    this.third = content;
    this.number = number;
    this.flags = flags;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    int updateChangedFlags;
    int updateChangedFlags1;
    int updateChangedFlags2;
    int updateChangedFlags3;
    switch (this.kind) {
      case 0:
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Worked example: number 4 becomes 5 after the OR, and flags is appended unchanged.
        updateChangedFlags = e3.z.C(this.number | 1);
        ComposeHelpersKt.AnimatedListContent((NavDestination) this.first, (Modifier) this.second, (Function2) this.third, composer, updateChangedFlags, this.flags);
        return Ue.J_2.a;
      case 1:
        Composer composer2 = (Composer) composerArg;
        ((Number) changedArg).intValue();
        updateChangedFlags1 = e3.z.C(this.flags | 1);
        ItemComposables.ItemContent((ItemProvider) this.first, this.second, this.number, this.third, composer2, updateChangedFlags1);
        return Ue.J_2.a;
      case 2:
        Composer composer3 = (Composer) composerArg;
        ((Number) changedArg).intValue();
        int number = this.number;
        updateChangedFlags2 = e3.z.C(this.flags | 1);
        ItemComposables.FeedbackContent(this.first, number, (Feedback) this.second, (m3.d_2) this.third, composer3, updateChangedFlags2);
        return Ue.J_2.a;
      default:
        Composer composer4 = (Composer) composerArg;
        ((Number) changedArg).intValue();
        updateChangedFlags3 = e3.z.C(this.number | 1);
        app.compose.screens.I3_2.h((a3.p4_2) this.first, (Modifier) this.second, (Function3) this.third, composer4, updateChangedFlags3, this.flags);
        return Ue.J_2.a;
    }
  }
}
