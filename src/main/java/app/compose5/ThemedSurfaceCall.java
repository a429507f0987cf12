/*
 * A Function2 that calls ScreenComposables.ThemedSurface with the values captured by its
 * constructor. The first mask gets bit 1 set and goes through Compose's updateChangedFlags; the
 * second goes through updateChangedFlags alone; the third is forwarded untouched. The invoke
 * arguments supply only the composer, and the call returns Unit.INSTANCE.
 */
package app.compose5;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.ui4.ScreenComposables;


import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Replays ScreenComposables.ThemedSurface with captured arguments and three stored changed masks.
 */
public final class ThemedSurfaceCall implements Function2 {
  /**
   * Passed as the first argument of ThemedSurface, typed there as a Function2.
   */
  public final androidx.compose.runtime.internal.ComposableLambdaImpl lambda;
  public final Modifier modifier;
  public final Function2 leading;
  public final Function2 trailing;
  public final Function3 body;
  /**
   * The three colors are forwarded unchanged, in the order A, B, C.
   */
  public final long colorA;
  public final long colorB;
  public final long colorC;
  public final boolean enabled;
  public final boolean focused;
  /**
   * Only this first mask has bit 1 ORed in before the update.
   */
  public final int changed;
  public final int changed1;
  public final int changed2;

  public ThemedSurfaceCall(androidx.compose.runtime.internal.ComposableLambdaImpl style,
                      Modifier modifier,
                      Function2 leadingContent,
                      Function2 trailingContent,
                      Function3 body,
                      long colorA,
                      long colorB,
                      long colorC,
                      boolean enabled,
                      boolean focused,
                      int changed,
                      int changed1,
                      int changed2) {
    this.lambda = style;
    this.modifier = modifier;
    this.leading = leadingContent;
    this.trailing = trailingContent;
    this.body = body;
    this.colorA = colorA;
    this.colorB = colorB;
    this.colorC = colorC;
    this.enabled = enabled;
    this.focused = focused;
    this.changed = changed;
    this.changed1 = changed1;
    this.changed2 = changed2;
  }

  @Override public Object invoke(Object composer, Object changed) {
    // The second invoke argument is never read.
    Composer composerHandle = (Composer) composer;
    int changedValue = 1;

    // For example, a stored changed of 0 becomes 1 before updateChangedFlags runs.
    int combinedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | changedValue);
    // changed1 is updated without the OR, so its lowest bit stays as stored.
    int nextChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed1);
    Function2 iconLambdaCaptured = this.lambda;
    boolean boolFlag = this.focused;
    // changed2 skips updateChangedFlags entirely.
    int changedFlagSlot = this.changed2;
    ScreenComposables.ThemedSurface(iconLambdaCaptured, modifier, leading, trailing, body, this.colorA,
        this.colorB, this.colorC, this.enabled, boolFlag, composerHandle, combinedChanged, nextChanged, changedFlagSlot);
    return kotlin.Unit.INSTANCE;
  }
}
