/*
 * Replays DetailContent.render with the model, modifier, enabled flag, style and five color values
 * captured at construction, plus the original change and default flags.
 */
package app.compose.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.core.UnitValue;
import app.dispatch4.ComposeUtil;
import app.graphics.ColorProvider;

import kotlin.jvm.functions.Function2;

public final class DetailRowLambda implements Function2 {
    public final DetailModel model;
    public final Modifier modifier;
    public final boolean enabled;
    public final ColorProvider textStyle;
    public final long color1;
    public final long color2;
    public final long color3;
    public final long color4;
    public final long color5;
    public final int changedBits;
    /**
     * Records which arguments used their defaults. Unlike changedBits, it is passed back exactly
     * as stored.
     */
    public final int defaultBits;

    public DetailRowLambda(DetailModel model, Modifier modifier, boolean enabled, ColorProvider textStyle, long color1,
            long color2, long color3, long color4, long color5, int changedBits, int defaultBits) {
        this.model = model;
        this.modifier = modifier;
        this.enabled = enabled;
        this.textStyle = textStyle;
        this.color1 = color1;
        this.color2 = color2;
        this.color3 = color3;
        this.color4 = color4;
        this.color5 = color5;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // Bit 0 forces the replay to run. Only changedBits goes through updateChangedFlags;
        // defaultBits is forwarded untouched as the last argument.
        int updated = ComposeUtil.updateChangedFlags(changedBits | 1);
        DetailContent.render(model, modifier, enabled, textStyle, color1, color2, color3, color4, color5, composer,
                updated, defaultBits);
        return UnitValue.INSTANCE;
    }
}
