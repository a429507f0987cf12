/*
 * Orders u0_2 items by x.f(), except that an item whose value is 0 and whose F0 is null counts as
 * -1, so it ranks below zero-valued items that have F0; both substituted values go to A5.a_2.h for
 * the result.
 */
package o2;

import java.util.Comparator;

public final class D0_2 implements Comparator {
    @Override
    public final int compare(Object o, Object o1) {
        u0_2 u0_ = (u0_2) o;
        float f = u0_.x.f();
        Float f1 = f == 0.0F && u0_.F0 == null ? -1.0F : u0_.x.f();
        u0_2 u0_1 = (u0_2) o1;
        return A5.a_2.h(f1, u0_1.x.f() != 0.0F || u0_1.F0 != null ? u0_1.x.f() : -1.0F);
    }
}
