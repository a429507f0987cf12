/*
 * Holds the arguments of one indicator call and replays them through Widgets.indicator each time
 * it is invoked with a composer.
 */
package app.ui.components;

import base.UnitValue;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import runtime.ChangedFlags;

import kotlin.jvm.functions.Function2;

/** Restarts the indicator composable with its captured arguments. */
public final class IndicatorRestart implements Function2 {
  public final Modifier modifier;
  public final boolean enabled;
  public final int value;
  public final int changed;
  public final int defaults;

  public IndicatorRestart(int value, int changed, int defaults, Modifier modifier, boolean enabled) {
    this.modifier = modifier;
    this.enabled = enabled;
    this.value = value;
    this.changed = changed;
    this.defaults = defaults;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    Composer composer = (Composer) composerArg;
    ((Integer) changedArg).getClass();
    // The incoming flags are only checked to be an Integer. The call instead uses the captured
    // changed value with bit 0 forced on, so 4 becomes 5, passed through ChangedFlags.update.
    int updatedFlags = ChangedFlags.update(changed | 1);
    widgets.Widgets.indicator(value, updatedFlags, defaults, composer, modifier, enabled);
    return UnitValue.INSTANCE;
  }
}
