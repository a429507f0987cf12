/*
 * Deferred AnimatedFade call that holds its flag, duration and changed bits until invoked with a
 * Composer.
 */
package app.actions;

import androidx.compose.runtime.Composer;

import app.base.Unit;

import app.dispatch4.ComposeUtil;

import app.util2.UiUtils;

import kotlin.jvm.functions.Function2;

public final class TimedFormatter implements Function2 {
    public final boolean flag;
    public final long duration;
    public final int changed;

    /**
     * Parameters run changed, duration, flag, the reverse of the field order.
     */
    public TimedFormatter(int i, long j, boolean z) {
        this.flag = z;
        this.duration = j;
        this.changed = i;
    }

    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The low bit of changed is set before updateChangedFlags normalizes it.
        UiUtils.AnimatedFade(this.flag, this.duration, composer, ComposeUtil.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
