/*
 * Measure step for a custom layout. It measures the single child with constraints built from the
 * fixed width and height, not the incoming ones. It then centres the child by halving how far the
 * child exceeds the values o4.b_2.i and h return for the incoming constraints, and hands a
 * LayoutLambda to the scope to place it later.
 */
package app.ui6;

import O3.A0_2;
import O3.i0_2;
import O3.l0_2;
import O3.x_2;

import Ve.D_2;

import app.dispatch4.h0_2;

import java.util.Map;

import kotlin.jvm.functions.Function3;

public final class LayoutMeasureFunction implements Function3 {

    public final int width;
    public final int height;
    public final j2.e_2 viewfinder;
    public final int padding;
    public final x_2 measurePolicy;
    public final q3.e_2 alignment;
    public final FloatSource source;
    public final h0_2 state;

    public LayoutMeasureFunction(int width, int height, j2.e_2 viewfinder, int padding, x_2 measurePolicy, q3.e_2 alignment, FloatSource source, h0_2 state) {
        this.width = width;
        this.height = height;
        this.viewfinder = viewfinder;
        this.padding = padding;
        this.measurePolicy = measurePolicy;
        this.alignment = alignment;
        this.source = source;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        l0_2 scope = (l0_2) p0;
        i0_2 measurable = (i0_2) p1;
        o4.b_2 constraints = (o4.b_2) p2;
        o4.b_2.Companion.getClass();
        A0_2 placeable = measurable.v(o4.a_2.c(width, height));
        int offsetX = (placeable.x - o4.b_2.i(constraints.a)) / 2;
        // When the child is smaller the offset goes negative and is clamped to 0. For example, a
        // child 1200 wide against 1000 gives (1200 - 1000) / 2 = 100, while 800 against 1000 gives
        // 0.
        if (offsetX <= 0) {
            offsetX = 0;
        }
        int offsetY = (placeable.Y - o4.b_2.h(constraints.a)) / 2;
        if (offsetY <= 0) {
            offsetY = 0;
        }
        LayoutLambda block = new LayoutLambda(placeable, offsetX, offsetY, constraints, width, height, viewfinder, padding, measurePolicy, alignment, source, state);
        Map map = D_2.x;
        int width = placeable.x;
        int height = placeable.Y;
        // The layout reports the child's own size, not the incoming constraint size.
        return scope.G(width, height, map, block);
    }
}
