/*
 * Holds the eleven inputs of ScaffoldKt.scaffoldSurface together with a changed mask, and replays
 * that call when invoked with a Composer and an int. Nothing is computed at construction. invoke
 * ignores its int argument, sets the lowest bit of the stored mask, and forwards the captured
 * values in the order they were given.
 */
package app.compose.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import composable.ComposableContent;
import graphics.ColorProvider;
import app.dispatch4.ComposeUtil;
import runtime.MutableValue;
import specs.ItemModel;
import styling.ColorSet;
import styling.ShapeSpec;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableLambda2 implements Function2 {
    public final Modifier modifier;
    public final ItemModel item;
    public final MutableValue state;
    public final ColorSet colors;
    public final ColorProvider typography;
    public final long size;
    public final float width;
    public final float height;
    public final ShapeSpec shape;
    public final ComposableContent style;
    public final int changedBits;

    /**
     * Parameter order matches the order in which scaffoldSurface receives them. The long l becomes
     * size, and f and f2 become width and height.
     */
    public ComposableLambda2(Modifier modifier, ItemModel item, MutableValue valueState, ColorSet colorSet, ColorProvider colorProvider, long l, float f, float f2, ShapeSpec shapeSpec, ComposableContent content, int i) {
        this.modifier = modifier;
        this.item = item;
        this.state = valueState;
        this.colors = colorSet;
        this.typography = colorProvider;
        this.size = l;
        this.width = f;
        this.height = f2;
        this.shape = shapeSpec;
        this.style = content;
        this.changedBits = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The value handed to updateChangedFlags always has bit 0 set, whatever was captured. A
        // changedBits of 0 is passed as 1, and 4 is passed as 5.
        int i = ComposeUtil.updateChangedFlags(this.changedBits | 1);
        ItemModel item = this.item;
        ComposableContent content = this.style;
        ScaffoldKt.scaffoldSurface(this.modifier, item, this.state, this.colors, this.typography, this.size, this.width, this.height, this.shape, content, composer, i);
        return Unit.INSTANCE;
    }
}
