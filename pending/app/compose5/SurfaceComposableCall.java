/*
 * Captures every argument of UiUtils.ColoredSurface and replays that call when invoked with a
 * composer. The single invoke sets bit 1 of the stored mask and passes it through
 * ComposeUtil.updateFlags. It forwards changedFlags unchanged and returns J_2.a.
 */
package app.compose5;

import Ue.J_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.ui4.UiUtils;

import app.dispatch4.ComposeUtil;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SurfaceComposableCall implements Function2 {
  public final Modifier modifier;
  public final Function2 content;
  public final Function3 header;
  /**
   * The three long color values are forwarded unchanged, in the same order they were captured.
   */
  public final long titleColor;
  public final long subtitleColor;
  public final long iconColor;
  public final boolean enabled;
  public final boolean visible;
  public final m3.d_2 style;
  public final int changed;
  public final int changedFlags;

  public SurfaceComposableCall(Modifier modifier,
                       Function2 content,
                       Function3 header,
                       long titleColor,
                       long subtitleColor,
                       long iconColor,
                       boolean enabled,
                       boolean visible,
                       m3.d_2 style,
                       int changed,
                       int changedFlags) {
    this.modifier = modifier;
    this.content = content;
    this.header = header;
    this.titleColor = titleColor;
    this.subtitleColor = subtitleColor;
    this.iconColor = iconColor;
    this.enabled = enabled;
    this.visible = visible;
    this.style = style;
    this.changed = changed;
    this.changedFlags = changedFlags;
  }

  // Re-invokes the surface composable with the captured arguments.
  @Override public Object invoke(Object composer, Object changed) {

    // The second invoke argument is never read; only the stored masks reach the callee.
    Composer composerHandle = (Composer) composer;
    // A stored mask of 8 becomes 9 before updateFlags runs.
    int combinedChanged = ComposeUtil.updateFlags(this.changed | 1);

    UiUtils.ColoredSurface(modifier, content, header, titleColor, subtitleColor,
        iconColor, enabled, visible, style, composerHandle, combinedChanged, changedFlags);

    return J_2.a;
  }
}
