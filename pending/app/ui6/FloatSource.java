package app.ui6;

import app.dispatch4.t0_2;
import app.dispatch4.z;

import x3.W_2;

public final class FloatSource {

    public final t0_2 source;

    /**
     * Wraps the values once; the final field keeps that source for the object's lifetime.
     */
    public FloatSource(float[] values) {
        this.source = z.s(new W_2(values));
    }
}
