/*
 * Implements six composable lambdas as one Function2 switched on kind, with one shared static
 * instance per kind. The content kinds follow the skip check and return Unit. The color kinds
 * never skip; they open a group, read composition locals and return a boxed ColorValue.
 */
package app.ui.components;

import appearance.AppearanceLocals;
import appearance.AppearanceMode;

import base.UnitValue;

import material.ColorPalette;
import material.PaletteLocals;

import androidx.compose.runtime.Composer;

import runtime.ComposerState;

import kotlin.jvm.functions.Function2;

import graphics.ColorValue;

/**
 * Shared composable lambdas. Cases 0, 2 and 3 draw nothing, case 1 draws the design placeholder,
 * cases 4 and 5 return a color taken from the current composition locals.
 */
public final class SlotLambdas implements Function2 {
  public static final SlotLambdas EMPTY_FIRST = new SlotLambdas(0);
  public static final SlotLambdas PLACEHOLDER = new SlotLambdas(1);
  public static final SlotLambdas EMPTY_SECOND = new SlotLambdas(2);
  public static final SlotLambdas EMPTY_THIRD = new SlotLambdas(3);
  public static final SlotLambdas THEME_TINT = new SlotLambdas(4);
  public static final SlotLambdas PALETTE_COLOR = new SlotLambdas(5);
  /**
   * Chooses the branch in invoke; any value above 4, not just 5, reaches the palette branch.
   */
  public final int kind;

  public SlotLambdas(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    switch (kind) {
      case 0:
        {
          Composer composer = (Composer) composerArg;
          // Skips only when the low two bits of the flags are 2 and canSkip is true. Nothing is
          // emitted either way, so flags 2 and flags 3 differ only in whether skipToEnd runs.
          if ((((Number) changedArg).intValue() & 3) == 2) {
            ComposerState composerState = (ComposerState) composer;
            if (composerState.canSkip()) {
              composerState.skipToEnd();
            }
          }
          return UnitValue.INSTANCE;
        }
      case 1:
        {
          Composer composer = (Composer) composerArg;
          ComposerState composerState;
          if ((((Number) changedArg).intValue() & 3) == 2
              && (composerState = (ComposerState) composer).canSkip()) {
            composerState.skipToEnd();
          } else {
            // The placeholder is emitted with flags 0 whenever the skip test fails, for example
            // with flags 1 or 3.
            design.DesignKit.placeholder(composer, 0);
          }
          return UnitValue.INSTANCE;
        }
      case 2:
        {
          Composer composer = (Composer) composerArg;
          if ((((Number) changedArg).intValue() & 3) == 2) {
            ComposerState composerState = (ComposerState) composer;
            if (composerState.canSkip()) {
              composerState.skipToEnd();
            }
          }
          return UnitValue.INSTANCE;
        }
      case 3:
        {
          Composer composer = (Composer) composerArg;
          if ((((Number) changedArg).intValue() & 3) == 2) {
            ComposerState composerState = (ComposerState) composer;
            if (composerState.canSkip()) {
              composerState.skipToEnd();
            }
          }
          return UnitValue.INSTANCE;
        }
      case 4:
        {
          Composer composer = (Composer) composerArg;
          ((Number) changedArg).intValue();
          // The flags are converted but the value is unused, so this branch never skips and always
          // returns a color.
          ComposerState composerState = (ComposerState) composer;
          composerState.startGroup(-1224517163);
          colors.ColorSet colorSet =
              (colors.ColorSet) composerState.readLocal(colors.ColorSetLocals.colorSet);
          // Only the null case reads the factory and mode locals. Whichever set results, its tint
          // is copied out before endGroup, so the group closes on the single return path.
          if (colorSet == null) {
            // No color set provided: build one for the provided or the system appearance.
            colors.ColorSetFactory factory =
                (colors.ColorSetFactory) composerState.readLocal(colors.ColorSetLocals.colorSetFactory);
            AppearanceMode mode = (AppearanceMode) composerState.readLocal(AppearanceLocals.mode);
            colorSet =
                factory.create(
                    mode == null ? system.SystemAppearance.current(composerState) : mode,
                    composerState);
          }
          long tint = colorSet.tint;
          composerState.endGroup(false);
          return new ColorValue(tint);
        }
      default:
        {
          Composer composer = (Composer) composerArg;
          ((Number) changedArg).intValue();
          ComposerState composerState = (ComposerState) composer;
          composerState.startGroup(-930939639);
          // Reads the surface color from the palette local inside a start and end group pair and
          // boxes it as a ColorValue.
          long color = ((ColorPalette) composerState.readLocal(PaletteLocals.palette)).surfaceColor;
          composerState.endGroup(false);
          return new ColorValue(color);
        }
    }
  }
}
