/*
 * Builds two fixed four-color gradient lists once, when the class is initialized, and offers a
 * composable helper that derives a muted color from the current design colors. The lists are
 * static, so every caller shares the same instances.
 */
package app.ui.components;

import common.CommonKit;

import androidx.compose.runtime.Composer;

import runtime.ComposerState;

import java.util.List;

import graphics.ColorValue;
import graphics.GraphicsFunctions;

/** Warm and cool gradient color lists and a muted content color. */
public abstract class GradientPalettes {
  /**
   * Raw List holding four ColorValue entries, filled only in the static block below.
   */
  public static final List WARM_COLORS;
  public static final List COOL_COLORS;

  static {
    // Each packed ARGB long goes through fromArgb and is boxed in a ColorValue; array index 0 to 3
    // sets the gradient order.
    ColorValue[] warm = new ColorValue[4];
    long warmPink = GraphicsFunctions.fromArgb(4294930321L);
    warm[0] = new ColorValue(warmPink);
    long warmOrange = GraphicsFunctions.fromArgb(4294147432L);
    warm[1] = new ColorValue(warmOrange);
    long warmBlush = GraphicsFunctions.fromArgb(4294955484L);
    warm[2] = new ColorValue(warmBlush);
    long warmSalmon = GraphicsFunctions.fromArgb(4294933365L);
    warm[3] = new ColorValue(warmSalmon);
    WARM_COLORS = CommonKit.toList(warm);
    ColorValue[] cool = new ColorValue[4];
    long coolSky = GraphicsFunctions.fromArgb(4288134390L);
    cool[0] = new ColorValue(coolSky);
    long coolIndigo = GraphicsFunctions.fromArgb(4285427955L);
    cool[1] = new ColorValue(coolIndigo);
    long coolBlue = GraphicsFunctions.fromArgb(4284454902L);
    cool[2] = new ColorValue(coolBlue);
    long coolCyan = GraphicsFunctions.fromArgb(4281776872L);
    cool[3] = new ColorValue(coolCyan);
    COOL_COLORS = CommonKit.toList(cool);
  }

  public static final List coolColors() {
    // Returns the same list instance on every call.
    return COOL_COLORS;
  }

  /** The overlay color at 65% alpha composited over the surface color. */
  public static final long mutedColor(Composer composer) {
    ComposerState composerState = (ComposerState) composer;
    // The group opened here is closed before the only return. DesignKit.colors is read twice
    // inside the group, once for each color.
    composerState.startGroup(484951528);
    long color =
        GraphicsFunctions.compositeOver(
            ColorValue.withAlpha(0.65F, design.DesignKit.colors(composerState).overlayColor),
            design.DesignKit.colors(composerState).surfaceColor);
    composerState.endGroup(false);
    return color;
  }
}
