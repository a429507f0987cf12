/*
 * Wraps a list composable as a Function2 callback. The constructor stores a list, an
 * item-selection Function1, a Modifier, flags and a kind. invoke(composer, changed) forwards list,
 * callback and modifier, in that order, to the function chosen by kind. There are five branches
 * but four distinct targets, since kind 3 and the default both call ListComposables.list. Every
 * target shares the same argument shape, and the fields are already typed, so only the composer
 * argument is cast.
 */
package app.chat.search;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.component.CustomizeComposables;
import app.ui.compose4.ListComposables;
import app.ui.support.ComposeHelpersKt;

import com.google.android.gms.internal.play_billing.r0_2;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableLambdaPair implements Function2 {
  public final int kind;
  public final Function1 first;
  public final int flags;

  public final Modifier second;

  public final List third;

  /**
   * The parameter order differs from storage: items lands in third and onItemSelected in first.
   * invoke passes third, first, second, which restores list, callback, modifier.
   */
  public ComposableLambdaPair(List items, Function1 onItemSelected, Modifier modifier, int flags, int kind) {
    this.kind = kind;
    this.third = items;
    this.first = onItemSelected;
    this.second = modifier;
    this.flags = flags;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    // Kind 3 and any kind other than 0, 1 or 2 reach the same ListComposables.list call, so those
    // kinds are interchangeable.
    switch (this.kind) {
      case 0:
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // As in the sibling dispatchers, 1 is ORed into the stored flags before e3.z.C; for
        // example, flags 6 becomes 7.
        int updateChangedFlags = e3.z.C(this.flags | 1);
        ComposeHelpersKt.TemplateList(this.third, this.first, this.second, composer, updateChangedFlags);
        return Ue.J_2.a;
      case 1:
        Composer composer2 = (Composer) composerArg;
        ((Number) changedArg).intValue();
        int updateChangedFlags2 = e3.z.C(this.flags | 1);
        r0_2.H(this.third, this.first, this.second, composer2, updateChangedFlags2);
        return Ue.J_2.a;
      case 2:
        Composer composer3 = (Composer) composerArg;
        ((Number) changedArg).intValue();
        int updateChangedFlags3 = e3.z.C(this.flags | 1);
        CustomizeComposables.PresetList(this.third, this.first, this.second, composer3, updateChangedFlags3);
        return Ue.J_2.a;
      case 3:
        Composer composer4 = (Composer) composerArg;
        ((Number) changedArg).intValue();
        int updateChangedFlags4 = e3.z.C(this.flags | 1);
        ListComposables.list(this.third, this.first, this.second, composer4, updateChangedFlags4);
        return Ue.J_2.a;
      default:
        Composer composer5 = (Composer) composerArg;
        ((Number) changedArg).intValue();
        int updateChangedFlags5 = e3.z.C(this.flags | 1);
        ListComposables.list(this.third, this.first, this.second, composer5, updateChangedFlags5);
        return Ue.J_2.a;
    }
  }
}
