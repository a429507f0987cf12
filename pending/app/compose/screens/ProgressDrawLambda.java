/*
 * Draws a two-part line from the scope's packed size. It computes where the first segment starts
 * from the provider's fraction, the stored offset and the cap mode, then draws that segment up to
 * 1 in startColor. Next it draws 0 up to the fraction in endColor. Finally it passes the scope to
 * the extra draw callback.
 */
package app.compose.screens;

import callback.Callback2;
import drawing.DrawingScope;
import graphics.CapStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProgressDrawLambda implements Function1 {
    public final float offset;
    public final Callback2 lengthProvider;
    public final long startColor;
    public final long endColor;
    public final Function1 onDraw;

    public ProgressDrawLambda(int capMode, float f, Callback2 provider, long startColor, long endColor, Function1 function) {
        this.mode = capMode;
        this.offset = f;
        this.lengthProvider = provider;
        this.startColor = startColor;
        this.endColor = endColor;
        this.onDraw = function;
    }

    public final int mode;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        DrawingScope drawScope = (DrawingScope) obj;
        // The size is packed: width in the high 32 bits, height in the low 32 bits.
        long packedSize = drawScope.getPackedSize();
        float intBitsToFloat = Float.intBitsToFloat((int) (packedSize & 4294967295L));
        long packedSize2 = drawScope.getPackedSize();
        float intBitsToFloat2 = Float.intBitsToFloat((int) (packedSize2 & 4294967295L));
        long packedSize3 = drawScope.getPackedSize();
        float intBitsToFloat3 = Float.intBitsToFloat((int) (packedSize3 >> 32));
        int i = this.mode;
        CapStyle.Companion.getClass();
        boolean isDefaultCap = CapStyle.matches(i, 0);
        float f = this.offset;
        // When the cap mode does not match 0 and the height is not greater than the width, the
        // toPx-converted height is added to the offset.
        if (!isDefaultCap && !(intBitsToFloat2 > intBitsToFloat3)) {
            f += drawScope.toPx(intBitsToFloat);
        }
        // Turns the offset into a fraction of the width, so an offset of 20 over a toPx width of
        // 400 gives 0.05.
        float ratio = f / drawScope.toPx(intBitsToFloat3);
        float floatValue = ((Number) this.lengthProvider.invoke()).floatValue();
        // The first segment starts at the fraction plus the smaller of the fraction and the ratio.
        // A fraction of 0.3 with a ratio of 0.05 starts it at 0.35; any start above 1 skips that
        // segment.
        float min = Math.min(floatValue, ratio) + floatValue;
        if (min <= 1.0f) {
            ProgressIndicators.drawIndicatorLine(drawScope, min, 1.0f, this.startColor, intBitsToFloat, i);
        }
        ProgressIndicators.drawIndicatorLine(drawScope, 0.0f, floatValue, this.endColor, intBitsToFloat, i);
        this.onDraw.invoke(drawScope);
        return Unit.INSTANCE;
    }
}
