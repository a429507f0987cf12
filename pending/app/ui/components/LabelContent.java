/*
 * Renders a label and an action in one of two ways chosen by kind. Kind 0 passes the label,
 * ButtonStyle.regular and the action to M1_2.d. Any other kind hands visibleWhen a remembered
 * BlockLambda around the action, gated on the label not being blank.
 */
package app.ui.components;

import blocks.BlockLambda;

import base.UnitValue;

import androidx.compose.runtime.Composer;

import com.google.android.gms.internal.measurement.M1_2;

import runtime.ComposerState;

import kotlin.jvm.functions.Function2;

import strings.StringChecks;

/** Content showing a label with an action; case 1 shows it only while the label is not blank. */
public final class LabelContent implements Function2 {
  public final int kind;
  public final String label;
  public final callbacks.Action action;

  public LabelContent(int kind, String label, callbacks.Action action) {
    this.kind = kind;
    this.label = label;
    this.action = action;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    // Only kind 0 has its own case, so every other value, not just 1, takes the default branch.
    switch (kind) {
      case 0:
        {
          Composer composer = (Composer) composerArg;
          ComposerState composerState;
          // Skipping needs both conditions. The low two bits of the flags must equal 2, as with
          // flags 6 (6 & 3 = 2), and the composer must report canSkip. Flags 3, or a composer that
          // cannot skip, renders again.
          if ((((Number) changedArg).intValue() & 3) == 2
              && (composerState = (ComposerState) composer).canSkip()) {
            composerState.skipToEnd();
          } else {
            buttons.ButtonStyle style = buttons.ButtonStyle.regular;
            callbacks.Action action = this.action;
            M1_2.d(null, label, style, null, null, null, null, null, false, action, composer, 384, 505);
          }
          return UnitValue.INSTANCE;
        }
      default:
        {
          Composer composer = (Composer) composerArg;
          ComposerState composerState;
          if ((((Number) changedArg).intValue() & 3) == 2
              && (composerState = (ComposerState) composer).canSkip()) {
            composerState.skipToEnd();
          } else {
            // The visibility flag is the negation of StringChecks.isBlank(label). The content is a
            // BlockLambda case 1 over the action, passed through ComposableBlocks.remember under a
            // fixed key.
            visibility.VisibilityViews.visibleWhen(
                !StringChecks.isBlank(label),
                null,
                androidx.compose.animation.c_2.e(null, 0.0F, 3),
                androidx.compose.animation.c_2.f(null, 3),
                null,
                lambdas.ComposableBlocks.remember(-179390035, new BlockLambda(1, action), composer),
                composer,
                200064,
                18);
          }
          return UnitValue.INSTANCE;
        }
    }
  }
}
