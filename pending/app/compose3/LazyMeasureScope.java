/*
 * Measure scope for a lazy layout that forwards every unit-conversion and layout call to a
 * delegate and adds measureItem, which produces an item's measurables once and caches them by
 * index. The constructor reads the item provider from lambdaCache.itemsProvider once, so the
 * provider that measureItem uses stays fixed for the scope's lifetime. A new scope is needed to
 * pick up a changed provider. AbstractLazyState.getPlaceables calls measureItem and then measures
 * each result.
 */
package app.compose3;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LazyMeasureScope implements O3.l0_2 {
    public final app.compose3.LambdaCache lambdaCache;
    public final O3.V0_2 delegate;
    public final app.compose3.ItemProvider itemProvider;
    public final m2.B_2 cache;

    public LazyMeasureScope(app.compose3.LambdaCache lambdaCache, O3.V0_2 delegate) {
        this.lambdaCache = lambdaCache;
        this.delegate = delegate;
        this.itemProvider = (app.compose3.ItemProvider) lambdaCache.itemsProvider.invoke();
        m2.p_2.a();
        this.cache = new m2.B_2();
    }

    /**
     * Every override in this class passes its arguments unchanged to delegate and returns the
     * delegate's result, so this scope behaves like delegate apart from measureItem.
     */
    @Override
    public final long A(long j) {
        return delegate.A(j);
    }

    @Override
    public final int C0(long j) {
        return delegate.C0(j);
    }

    @Override
    public final O3.k0_2 F0(int width, int height, Map map, Function1 alignmentLinesProvider, Function1 rulersProvider) {
        return delegate.F0(width, height, map, alignmentLinesProvider, rulersProvider);
    }

    @Override
    public final O3.k0_2 G(int width, int height, Map map, Function1 onLayout) {
        return delegate.G(width, height, map, onLayout);
    }

    @Override
    public final int H0(float f) {
        return delegate.H0(f);
    }

    @Override
    public final float J(long j) {
        return delegate.J(j);
    }

    @Override
    public final long M0(long j) {
        return delegate.M0(j);
    }

    @Override
    public final float O0(long j) {
        return delegate.O0(j);
    }

    @Override
    public final long X(int i) {
        return delegate.X(i);
    }

    @Override
    public final long Y(float f) {
        return delegate.Y(f);
    }

    @Override
    public final float a() {
        return delegate.a();
    }

    // Subcomposes and caches the measurables of the item at the given index.
    public final List measureItem(int i) {
        // A non-null list from b(i) ends the call early, so repeated requests for the same index
        // within one scope reuse the same list.
        m2.B_2 measuredCache = this.cache;
        List list = (List) measuredCache.b(i);
        if (list != null) {
            return list;
        }
        app.compose3.ItemProvider itemProvider = this.itemProvider;
        // The key identifies the item to delegate.s, and the content type goes with it to
        // rememberLambda; with the default getContentType it is null.
        Object provideContent = itemProvider.getKey(i);
        Object contentKey = itemProvider.getContentType(i);
        // The key and the remembered content lambda for index i go to delegate.s, and the returned
        // list is stored through h under i before it is returned.
        Function2 provider = this.lambdaCache.rememberLambda(i, provideContent, contentKey);
        List subcompose = this.delegate.s(provideContent, provider);
        measuredCache.h(i, subcompose);
        return subcompose;
    }

    @Override
    public final float f0(int i) {
        return delegate.f0(i);
    }

    @Override
    public final o4.t_2 getLayoutDirection() {
        return delegate.getLayoutDirection();
    }

    @Override
    public final float i0(float f) {
        return delegate.i0(f);
    }

    @Override
    public final float o0() {
        return delegate.o0();
    }

    @Override
    public final boolean q0() {
        return delegate.q0();
    }

    @Override
    public final float w0(float f) {
        return delegate.w0(f);
    }

    @Override
    public final long z(float f) {
        return delegate.z(f);
    }
}
