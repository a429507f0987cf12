/*
 * Placement block created by LayoutMeasureFunction once measuring is done. It carries the measured
 * placeable, the offsets worked out there and the values needed to build a GraphicsLayerBlock.
 */
package app.ui6;

import O3.A0_2;
import O3.x_2;
import O3.z0_2;

import app.dispatch4.h0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LayoutLambda implements Function1 {

    public final A0_2 placeable;
    public final int offsetX;
    public final int offsetY;
    public final o4.b_2 constraints;
    public final int width;
    public final int height;
    public final j2.e_2 viewfinder;
    public final int padding;
    public final x_2 measurePolicy;
    public final q3.e_2 alignment;
    public final FloatSource source;
    public final h0_2 state;

    public LayoutLambda(A0_2 placeable, int offsetX, int offsetY, o4.b_2 constraints, int width, int height, j2.e_2 viewfinder, int padding, x_2 measurePolicy, q3.e_2 alignment, FloatSource source, h0_2 state) {
        this.placeable = placeable;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.constraints = constraints;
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
    public final Object invoke(Object p0) {
        z0_2 scope = (z0_2) p0;
        // A fresh GraphicsLayerBlock is built on every placement pass from the values captured at
        // measure time.
        GraphicsLayerBlock content = new GraphicsLayerBlock(constraints, width, height, viewfinder, padding, measurePolicy, alignment, source, state);
        // Hands the scope the placeable, both offsets, the block and the constant 4.
        z0_2.q(scope, placeable, offsetX, offsetY, content, 4);
        return Unit.INSTANCE;
    }
}
