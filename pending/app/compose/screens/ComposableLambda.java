/*
 * Captures the full argument list of CopyActionEvent.render so the call can be replayed later as a
 * two-argument function of a Composer and an int. The constructor only stores the values. Each
 * invoke reads them back unchanged, ignores its int argument, and forwards the stored changed mask
 * with its lowest bit set.
 */
package app.compose.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import composable.ComposableContent;
import design.AlignmentSpec;
import design.Indicator;
import design.IndicatorStyle;
import design.IndicatorStyles;
import app.dispatch4.ComposeUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableLambda implements Function2 {
    public final float size;
    public final Modifier modifier;
    public final long startColor;
    public final long endColor;
    public final Indicator shape;
    public final AlignmentSpec border;
    public final ComposableContent style;
    public final int changedBits;

    /**
     * The parameter f is stored in the offset field, and render receives it between endColor and
     * shape.
     */
    public ComposableLambda(float size, Modifier modifier, long startColor, long endColor, float f, Indicator indicator, AlignmentSpec alignment, ComposableContent content, int changed) {
        IndicatorStyle defaultStyle = IndicatorStyles.DEFAULT;
        this.size = size;
        this.modifier = modifier;
        this.startColor = startColor;
        this.endColor = endColor;
        this.offset = f;
        this.shape = indicator;
        this.border = alignment;
        this.style = content;
        this.changedBits = changed;
    }

    public final float offset;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // ORing 1 sets bit 0 of the stored mask before the update, so a captured mask of 6 is
        // passed on as 7. The changedBits field itself is not modified, so every later invoke
        // starts from the same value.
        int i = ComposeUtil.updateChangedFlags(this.changedBits | 1);
        IndicatorStyle defaultStyle = IndicatorStyles.DEFAULT;
        float f = this.offset;
        ComposableContent content = this.style;
        CopyActionEvent.render(this.size, this.modifier, this.startColor, this.endColor, f, this.shape, this.border, content, composer, i);
        return Unit.INSTANCE;
    }
}
