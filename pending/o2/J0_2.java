/*
 * Implements B0_2 by handing the O3.e0_2 methods c and d to the wrapped x, exposing the z0 flag
 * through f, and building modifiers from an H0_2 and a G0_2 element. g keeps one A0_2 per key in
 * the composition, making a new one only when the key changes or nothing is stored yet.
 */
package o2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class J0_2 implements B0_2, O3.e0_2 {
    public static final C0_2 Companion = new C0_2();
    /**
     * Shared by all instances; a reads it as a Ue.j_2 and calls d on its value.
     */
    public static final Object G0 = w8.n_2.y(Ue.k_2.NONE, U_2.Z);
    public O3.M_2 C0;
    public O3.M_2 D0;
    public boolean Z;
    public final O3.e0_2 x;
    public final Ff.A_2 Y;
    public final e3.t0_2 z0;
    public final D3.K_2 A0;
    public final I0_2 B0;
    public final o3.v_2 E0;
    public final m2.P_2 F0;

    public J0_2(O3.e0_2 x, Ff.A_2 a_) {
        this.x = x;
        Y = a_;
        z0 = e3.z.s(Boolean.FALSE);
        A0 = new D3.K_2(16, this);
        B0 = new I0_2(this, 0);
        E0 = new o3.v_2();
        F0 = new m2.P_2();
    }

    /**
     * Calls d with this, B0 and A0 only while Z is false.
     */
    public final void a() {
        if (!Z) {
            ((o3.B_2) ((Ue.j_2) G0).getValue()).d(this, B0, A0);
        }
    }

    @Override
    public final Modifier b(Modifier modifier, A0_2 a0_, Gc.t_2 t_, d0_2 d0_, g0_2 g0_, K0_2 k0_, z0_2 z0_, x0_2 x0_,
            boolean z1, float f, L0_2 l0_) {
        app.animation.K0_2 k0_1 = t_.Y.e();
        // H0_2 is applied to the given modifier first and G0_2 is chained onto that result; the
        // K0_2 handed to H0_2 comes from t_.Y.e().
        return A5.a_2.i(A5.a_2.i(modifier, new H0_2(a0_, k0_1, this, x0_, l0_, f, z1, k0_)),
                new G0_2(t_, d0_, g0_, a0_, z0_));
    }

    @Override
    public final long c(O3.M_2 m_, O3.M_2 m_1, long l, boolean z1) {
        return x.c(m_, m_1, l, z1);
    }

    @Override
    public final O3.M_2 d(O3.M_2 m_) {
        return x.d(m_);
    }

    @Override
    public final boolean f() {
        return (Boolean) z0.getValue();
    }

    @Override
    public final A0_2 g(Object o, Composer composer, int i) {
        e3.s_2 s_ = (e3.s_2) composer;
        s_.W(799702514);
        boolean f = s_.f(o);
        Object o1 = s_.K();
        // Reuses the stored A0_2 when s_.f(o) is false and the slot from K is not e3.n_2.b;
        // otherwise a new A0_2 for o is stored with h0. Both paths call s_.p(false) before
        // returning.
        if (!f) {
            if (o1 != e3.n_2.b) {
                A0_2 a0_ = (A0_2) o1;
                s_.p(false);
                return a0_;
            }
        }
        o1 = new A0_2(o);
        s_.h0(o1);
        A0_2 a0_ = (A0_2) o1;
        s_.p(false);
        return a0_;
    }
}
