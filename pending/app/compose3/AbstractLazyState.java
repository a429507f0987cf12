/*
 * Base for a lazy layout's state that keeps one backing object chosen by the constructor. The
 * choices are the given ba.t0_2 after it is passed to z9.y_2.g, the e3.z.s result for
 * Boolean.FALSE when kind is 2, or a new m2.B_2 for any other kind. getPlaceables casts backing to
 * m2.B_2 and release casts it to ba.t0_2, so each needs an instance built by the matching
 * constructor. Subclasses add item creation, snapshots, layout application and reset.
 */
package app.compose3;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractLazyState implements app.measure.F0_2 {
    public final Object backing;

    public AbstractLazyState(ba.t0_2 measurement) {
        z9.y_2.g(measurement);
        this.backing = measurement;
    }

    public AbstractLazyState(int kind) {
        switch (kind) {
            case 2:
                backing = e3.z.s(Boolean.FALSE);
                return;
            default:
                {
                    m2.B_2 shared = m2.p_2.a;
                    backing = new m2.B_2();
                    return;
                }
        }
    }

    @Override
    public app.measure.Y_2 a() {
        throw null;
    }

    @Override
    public ba.r0_2 b() {
        throw null;
    }

    @Override
    public sb.b_2 c() {
        throw null;
    }

    @Override
    public Context d() {
        throw null;
    }

    @Override
    public E9.a_2 e() {
        throw null;
    }

    public abstract app.compose3.LazyItem createItem(int i, int i2, int i3, long j);

    public abstract Object createState();

    // Measures the item's measurables with the given constraints and caches the placeables.
    public List getPlaceables(app.compose3.LazyMeasureScope lazyMeasureScope, int i, long j) {
        // A non-null list from b(i) is returned as is, so each index is measured once; a later
        // call with different constraints j still gets the first list.
        m2.B_2 cache = (m2.B_2) this.backing;
        List list = (List) cache.b(i);
        if (list != null) {
            return list;
        }
        List list2 = lazyMeasureScope.measureItem(i);
        int size = list2.size();
        ArrayList arrayList = new ArrayList(size);
        // Each measurable from measureItem gets v(j) in its original order, and the new list is
        // stored through h under i.
        for (int i2 = 0; i2 < size; i2++) {
            arrayList.add(((O3.i0_2) list2.get(i2)).v(j));
        }
        cache.h(i, arrayList);
        return arrayList;
    }

    public abstract Object getSnapshot();

    public abstract void restore(Object snapshot);

    public abstract void applyLayout(app.animation.K0_2 transitionState);

    public abstract void reset();

    public void release() {
        ba.r0_2 scheduler = ((ba.t0_2) this.backing).C0;
        ba.t0_2.l(scheduler);
        scheduler.n();
    }
}
