/*
 * Replays ProgressIndicators.linearProgress with a stored source callback, modifier, two longs, a
 * count, a progress float and a draw callback, adding the Composer supplied at invoke time. The
 * int argument of invoke is read and discarded. The forwarded mask is the stored one with bit 0
 * set.
 */
package app.compose.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import callback.Callback2;
import app.dispatch4.ComposeUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableLambda3 implements Function2 {
    public final Callback2 source;
    public final Modifier modifier;
    public final long size;
    public final long color;
    public final int count;
    public final float progress;
    public final Function1 onDraw;
    public final int changedBits;

    public ComposableLambda3(Callback2 source, Modifier modifier, long l, long color, int i, float f, Function1 function, int changed) {
        this.source = source;
        this.modifier = modifier;
        this.size = l;
        this.color = color;
        this.count = i;
        this.progress = f;
        this.onDraw = function;
        this.changedBits = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int i = ComposeUtil.updateChangedFlags(this.changedBits | 1);
        float f = this.progress;
        Function1 function = this.onDraw;
        // Arguments go in this order: source, modifier, size, color, count, progress, onDraw, then
        // the Composer and the updated mask last.
        ProgressIndicators.linearProgress(this.source, this.modifier, this.size, this.color, this.count, f, function, composer, i);
        return Unit.INSTANCE;
    }
}
