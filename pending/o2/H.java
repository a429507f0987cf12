/*
 * Groups a B0_2, an animation K0_2 and three e3.z.s values: c from the E0_2, d from the K0_2, f
 * from null. e starts as the shared I_2.a spec and can be replaced.
 */
package o2;

import app.dispatch4.u1_2;

public final class H {
    public final B0_2 a;
    public final app.animation.K0_2 b;
    public final e3.t0_2 c;
    public final e3.t0_2 d;
    public p2.s0 e;
    public final e3.t0_2 f;

    public H(B0_2 a, app.animation.K0_2 b, app.animation.E0_2 e0_, K0_2 k0_) {
        this.a = a;
        this.b = b;
        c = e3.z.s(e0_);
        d = e3.z.s(k0_);
        e = I_2.a;
        f = e3.z.s(null);
    }

    public final boolean a() {
        return (Boolean) b.d.getValue();
    }

    /**
     * Returns null unless a.f() is true and f holds a non-null u1_2; only then is that u1_2's
     * value cast to w3.g_2 and returned.
     */
    public final w3.g_2 b() {
        boolean f = a.f();
        w3.g_2 g_ = null;
        if (f) {
            u1_2 value = (u1_2) this.f.getValue();
            if (value != null) {
                g_ = (w3.g_2) value.getValue();
            }
        }
        return g_;
    }
}
