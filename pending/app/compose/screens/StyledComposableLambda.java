/*
 * Deferred call that draws a StyledBox from captured colors, modifier, two text styles, padding,
 * background and border colors, border width, corner radius and content. When invoked with a
 * Composer it forwards these in the captured order, then the composer, then the changed flags with
 * bit 0 set and passed through ComposeUtil.updateChangedFlags, and last the default flags as
 * captured.
 */
package app.compose.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.dispatch4.ComposeUtil;
import graphics.ColorProvider;

import kotlin.jvm.functions.Function2;

/**
 * Calls StyledBoxKt.StyledBox with the captured arguments.
 */
public final class StyledComposableLambda implements Function2 {
    public final a3.b6_2 colors;
    public final Modifier modifier;
    public final ColorProvider titleStyle;
    public final float padding;
    public final ColorProvider subtitleStyle;
    public final long backgroundColor;
    public final long borderColor;
    public final float borderWidth;
    public final float cornerRadius;
    public final m3.d_2 content;
    public final int defaultFlags;
    public final int changedFlags;

    public StyledComposableLambda(
        a3.b6_2 colors, Modifier modifier, ColorProvider titleStyle,
        float padding, ColorProvider subtitleStyle, long backgroundColor,
        long borderColor, float borderWidth, float cornerRadius,
        m3.d_2 content, int changedFlags, int defaultFlags) {
        this.colors = colors;
        this.modifier = modifier;
        this.titleStyle = titleStyle;
        this.padding = padding;
        this.subtitleStyle = subtitleStyle;
        this.backgroundColor = backgroundColor;
        this.borderColor = borderColor;
        this.borderWidth = borderWidth;
        this.cornerRadius = cornerRadius;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer c = (Composer) obj;
        ((Integer) obj2).intValue();
        int changed = ComposeUtil.updateChangedFlags(this.changedFlags | 1);
        m3.d_2 contents = this.content;
        // Despite the local's name, this holds the default flags word, passed unchanged as
        // StyledBox's last argument.
        int dp = this.defaultFlags;
        StyledBoxKt.StyledBox(this.colors, this.modifier, this.titleStyle, this.padding,
                this.subtitleStyle, this.backgroundColor, this.borderColor,
                this.borderWidth, this.cornerRadius, contents,
                c, changed, dp);
        // Returns Ue.J_2.a whatever StyledBox does.
        return Ue.J_2.a;
    }
}
