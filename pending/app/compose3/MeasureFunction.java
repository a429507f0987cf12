/*
 * Callback that measures with a LazyMeasureScope and constraints j, returning an O3.k0_2.
 */
package app.compose3;

public interface MeasureFunction {
    public abstract O3.k0_2 measure(app.compose3.LazyMeasureScope lazyMeasureScope, long j);
}
