/*
 * Returns a value derived from one stored float on each invoke: variant 0 gives the float boxed as
 * a Float, and any other variant gives TicketProgressIndicatorKt.d applied to it.
 */
package app.intercom.compose;

import io.intercom.android.sdk.tickets.TicketProgressIndicatorKt;

import callbacks.Callback2;

public final class FloatSupplier implements Callback2 {
    public final int variant;
    public final float value;

    public FloatSupplier(float f, int variant) {
        this.variant = variant;
        this.value = f;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return Float.valueOf(this.value);
            default:
                return TicketProgressIndicatorKt.d(this.value);
        }
    }
}
