/*
 * Captures every argument of one ComposeHelpersKt.StyledMessage call so the call can be replayed
 * later as a function of a Composer and an Integer. The constructor stores each parameter in a
 * final field, and invoke forwards them in the order they were received, with the two changed
 * masks normalized by ComposeUtil.updateChangedFlags.
 */
package app.intercom.compose;

import core.UnitValue;

import androidx.compose.runtime.Composer;

import text.TextStyleSpec;

import app.dispatch4.ComposeUtil;

import app.ui.support.ComposeHelpersKt;

import font.FontFamilyDescriptor;
import font.FontFamilyHolder;
import font.FontWeightHolder;

import kotlin.jvm.functions.Function2;

import composables.ComposableBlock;

import styling.LineHeightSpec;
import styling.TextUnitFactory;

public final class IndicatorComposable implements Function2 {
    public final TextStyleSpec style;
    public final long color;
    public final long contentColor;
    public final FontFamilyDescriptor textStyle;
    public final FontFamilyHolder shape;
    public final FontWeightHolder textAlign;
    public final long letterSpacing;
    public final TextUnitFactory paragraphStyle;
    public final LineHeightSpec lineHeightStyle;
    public final long lineHeight;
    public final ComposableBlock content;
    public final int changedFlags;
    public final int changedFlags2;
    public final int defaultFlags;

    public IndicatorComposable(TextStyleSpec style, long color, long contentColor, FontFamilyDescriptor fontFamilyDescriptor, FontFamilyHolder fontFamilyHolder, FontWeightHolder fontWeightHolder, long letterSpacing, TextUnitFactory textUnitFactory, LineHeightSpec lineHeightSpec, long lineHeight, ComposableBlock composableBlock, int changedFlags, int changedFlags2, int defaultFlags) {
        this.style = style;
        this.color = color;
        this.contentColor = contentColor;
        // textStyle receives the FontFamilyDescriptor, shape the FontFamilyHolder and textAlign
        // the FontWeightHolder; invoke forwards them as the fourth, fifth and sixth StyledMessage
        // arguments.
        this.textStyle = fontFamilyDescriptor;
        this.shape = fontFamilyHolder;
        this.textAlign = fontWeightHolder;
        this.letterSpacing = letterSpacing;
        this.paragraphStyle = textUnitFactory;
        this.lineHeightStyle = lineHeightSpec;
        this.lineHeight = lineHeight;
        this.content = composableBlock;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only the first mask gets bit 0 OR-ed in before normalizing; the second is normalized as
        // stored, and defaultFlags is passed unchanged. The Integer argument is only cast, so a
        // null or non-Integer value throws here.
        int changed = ComposeUtil.updateChangedFlags(this.changedFlags | 1);
        int changed2 = ComposeUtil.updateChangedFlags(this.changedFlags2);
        ComposeHelpersKt.StyledMessage(this.style, this.color, this.contentColor, this.textStyle, this.shape, this.textAlign, this.letterSpacing, this.paragraphStyle, this.lineHeightStyle, this.lineHeight, this.content, composer, changed, changed2, this.defaultFlags);
        return UnitValue.INSTANCE;
    }
}
