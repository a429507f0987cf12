/*
 * Stores every argument of a labeled field call, including the changed and defaults flag words,
 * and replays them through CommonKit.labeledField each time it is invoked.
 */
package app.ui.components;

import common.CommonKit;

import base.UnitValue;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import typography.TextStyleValue;

import runtime.ChangedFlags;

import kotlin.jvm.functions.Function2;

/** Restarts the labeled field composable with its captured arguments. */
public final class LabeledFieldRestart implements Function2 {
  public final String label;
  public final Modifier modifier;
  public final boolean enabled;
  public final styling.StyleOptions options;
  public final TextStyleValue style;
  public final boolean readOnly;
  public final int changed;
  public final int defaults;

  public LabeledFieldRestart(
      String label,
      Modifier modifier,
      boolean enabled,
      styling.StyleOptions options,
      TextStyleValue style,
      boolean readOnly,
      int changed,
      int defaults) {
    this.label = label;
    this.modifier = modifier;
    this.enabled = enabled;
    this.options = options;
    this.style = style;
    this.readOnly = readOnly;
    this.changed = changed;
    this.defaults = defaults;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    Composer composer = (Composer) composerArg;
    ((Integer) changedArg).getClass();
    // The passed flags are only checked to be an Integer; a null or another type throws. The call
    // uses the captured changed value with bit 0 forced on, so 0 becomes 1 and 6 becomes 7, before
    // ChangedFlags.update. Defaults passes through unchanged.
    int updatedFlags = ChangedFlags.update(changed | 1);
    String label = this.label;
    boolean readOnly = this.readOnly;
    int defaults = this.defaults;
    CommonKit.labeledField(label, modifier, enabled, options, style, readOnly, composer, updatedFlags, defaults);
    return UnitValue.INSTANCE;
  }
}
