/*
 * Composes a page from captured settings. It skips when the flags and composer allow. Otherwise it
 * resolves three colors by invoking color lambdas and extends the base modifier with the
 * background and optional inset padding. It then passes everything, with the content wrapped and
 * remembered, to PageScaffold.render.
 */
package app.ui.components;

import base.UnitValue;

import material.PageScaffold;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import runtime.ComposerState;

import kotlin.jvm.functions.Function2;

import graphics.ColorValue;
import graphics.FlatShape;
import graphics.GraphicsFunctions;

import insets.InsetsCompanion;
import insets.InsetBundle;
import insets.InsetSources;
import insets.InsetSides;
import insets.InsetPadding;

/** Draws the page scaffold over a background color, with optional inset handling. */
public final class ScaffoldContent implements Function2 {
  public final Modifier baseModifier;
  /**
   * backgroundColor, containerColor and contentColor are composable lambdas that must return a
   * ColorValue. Invoke calls each with flags 0, casts the result and unwraps its long value.
   */
  public final Function2 backgroundColor;
  public final boolean useSourceInsets;
  public final boolean useDefaultInsets;
  public final Function2 topBar;
  public final Function2 bottomBar;
  public final Function2 overlayHost;
  public final Function2 actionButton;
  public final int actionPosition;
  public final Function2 containerColor;
  public final Function2 contentColor;
  public final InsetBundle windowInsets;
  public final lambdas.ComposableBlock content;

  public ScaffoldContent(
      Modifier baseModifier,
      Function2 backgroundColor,
      boolean useSourceInsets,
      boolean useDefaultInsets,
      Function2 topBar,
      Function2 bottomBar,
      Function2 overlayHost,
      Function2 actionButton,
      int actionPosition,
      Function2 containerColor,
      Function2 contentColor,
      InsetBundle windowInsets,
      lambdas.ComposableBlock content) {
    this.baseModifier = baseModifier;
    this.backgroundColor = backgroundColor;
    this.useSourceInsets = useSourceInsets;
    this.useDefaultInsets = useDefaultInsets;
    this.topBar = topBar;
    this.bottomBar = bottomBar;
    this.overlayHost = overlayHost;
    this.actionButton = actionButton;
    this.actionPosition = actionPosition;
    this.containerColor = containerColor;
    this.contentColor = contentColor;
    this.windowInsets = windowInsets;
    this.content = content;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    Composer composer = (Composer) composerArg;
    ComposerState composerState;
    // Skips only when the low two bits of the flags are 2, as with flags 2 or 6, and the composer
    // can skip. Otherwise the whole scaffold is built again.
    if ((((Number) changedArg).intValue() & 3) == 2
        && (composerState = (ComposerState) composer).canSkip()) {
      composerState.skipToEnd();
    } else {
      Integer backgroundFlags = 0;
      long background = ((ColorValue) backgroundColor.invoke(composer, backgroundFlags)).value;
      FlatShape shape = GraphicsFunctions.rectangle;
      Modifier modifier = androidx.compose.foundation.a_2.b(baseModifier, background, shape);
      ComposerState groupComposer = (ComposerState) composer;
      // Two nested groups wrap the inset steps. The inner group covers only the source-insets
      // branch, and the outer group covers both branches. Both groups are closed whether or not
      // either flag is set.
      groupComposer.startGroup(152128415);
      groupComposer.startGroup(166523483);
      if (useSourceInsets) {
        InsetsCompanion insetsCompanion = InsetBundle.Companion;
        InsetSides.Companion.getClass();
        // Padding is chained after the background modifier. With both flags set, the bar insets
        // from InsetSources and the default padding are stacked, source insets first.
        modifier = InsetPadding.apply(modifier, InsetSources.of(groupComposer).bars);
      }
      groupComposer.endGroup(false);
      if (useDefaultInsets) {
        InsetsCompanion insetsCompanion = InsetBundle.Companion;
        modifier = InsetPadding.apply(modifier, InsetPadding.defaults(groupComposer));
      }
      groupComposer.endGroup(false);
      Integer containerFlags = 0;
      long container = ((ColorValue) containerColor.invoke(composer, containerFlags)).value;
      Integer contentFlags = 0;
      long contentTint = ((ColorValue) contentColor.invoke(composer, contentFlags)).value;
      lambdas.ComposableBlock body =
          lambdas.ComposableBlocks.remember(-1784418809, new wrappers.ContentWrapper(content, 1), composer);
      PageScaffold.render(
          modifier,
          topBar,
          bottomBar,
          overlayHost,
          actionButton,
          actionPosition,
          container,
          contentTint,
          windowInsets,
          body,
          composer,
          805306368,
          0);
    }
    return UnitValue.INSTANCE;
  }
}
