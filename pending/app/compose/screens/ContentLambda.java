/*
 * Replays DetailContent.renderContent with the modifier, icons, style, four colors, content and
 * changed flags captured at construction. When invoked, it takes the composer from the first
 * argument and ignores the second.
 */
package app.compose.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.core.UnitValue;
import app.dispatch4.ComposeUtil;
import app.graphics.ColorProvider;
import app.lambda.ComposableLambda;

import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public final Modifier modifier;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final boolean enabled;
    public final ColorProvider textStyle;
    /**
     * Four packed color values, passed on unchanged and in this order to renderContent.
     */
    public final long color1;
    public final long color2;
    public final long color3;
    public final long color4;
    public final ComposableLambda content;
    /**
     * The changed flags of the original call, reused on every replay.
     */
    public final int changedBits;

    public ContentLambda(Modifier modifier, Function2 leadingIcon, Function2 trailingIcon, boolean enabled,
            ColorProvider textStyle, long color1, long color2, long color3, long color4, ComposableLambda content,
            int changedBits) {
        this.modifier = modifier;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.enabled = enabled;
        this.textStyle = textStyle;
        this.color1 = color1;
        this.color2 = color2;
        this.color3 = color3;
        this.color4 = color4;
        this.content = content;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // Setting bit 0 before updateChangedFlags forces the replayed call to run. Without it the
        // callee could skip and leave the restarted scope unredrawn.
        int updated = ComposeUtil.updateChangedFlags(changedBits | 1);
        DetailContent.renderContent(modifier, leadingIcon, trailingIcon, enabled, textStyle, color1, color2, color3,
                color4, content, composer, updated);
        return UnitValue.INSTANCE;
    }
}
