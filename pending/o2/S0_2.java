/*
 * Layout node that measures its child and reports a size that can animate. While l0_.q0() is true
 * it records the constraints and the measured size. Otherwise it moves a p2.d_2 held in R0 toward
 * the target size, starts Q0_2 when the target changes, and sizes itself from the animated value
 * combined with the incoming constraints through o4.c_2.d.
 */
package o2;

import kotlin.jvm.functions.Function2;

public final class S0_2 extends m0_2 {
    public boolean Q0;
    public p2.m L0;
    public q3.e_2 M0;
    public Function2 N0;
    public long O0;
    public long P0;
    public final e3.t0_2 R0;

    public S0_2(p2.m m1, q3.e_2 e_, Function2 function) {
        super(0);
        L0 = m1;
        M0 = e_;
        N0 = function;
        O0 = androidx.compose.animation.b_2.a;
        P0 = o4.c_2.b(0, 0, 15);
        R0 = e3.z.s(null);
    }

    /**
     * Resets O0 to its initial value and clears Q0, so the next measure stops reusing the
     * constraints saved in P0.
     */
    @Override
    public final void W0() {
        O0 = androidx.compose.animation.b_2.a;
        Q0 = false;
    }

    @Override
    public final void Y0() {
        R0.setValue(null);
    }

    @Override
    public final O3.k0_2 h(O3.l0_2 l0_, O3.i0_2 i0_, long l) {
        boolean q0 = l0_.q0();
        int i = 1;
        O3.A0_2 a0_;
        if (q0) {
            P0 = l;
            Q0 = true;
            a0_ = i0_.v(l);
        } else {
            // Outside a q0 pass this reuses the constraints saved in P0 if a q0 pass has run since
            // the last reset; otherwise it uses l.
            a0_ = i0_.v(Q0 ? P0 : l);
        }
        int x = a0_.x;
        // Packs the width into the high 32 bits and a0_.Y into the low 32 bits, so width 3 and Y 5
        // give (3L << 32) | 5.
        long l1 = a0_.Y & 0xffffffffL | (long) x << 32;
        long l2;
        if (l0_.q0()) {
            O0 = l1;
            l2 = l1;
        } else {
            long l3;
            // Uses the recorded O0 as the target when b_2.c accepts it, and the size just measured
            // otherwise.
            if (androidx.compose.animation.b_2.c(O0)) {
                l3 = O0;
            } else {
                l3 = l1;
            }
            e3.t0_2 t0_ = R0;
            P0_2 value = (P0_2) t0_.getValue();
            if (value != null) {
                p2.d_2 a = value.a;
                // i1 is 1 unless l3 equals a.d() or a.e() is true. Q0_2 is launched after a.d() is
                // saved in value.b, when l3 differs from a.e's value or i1 is 1.
                int i1 = o4.s_2.b(l3, ((o4.s_2) a.d()).a) || a.e() ? 0 : i;
                if (!o4.s_2.b(l3, ((o4.s_2) a.e.getValue()).a) || i1 != 0) {
                    value.b = ((o4.s_2) a.d()).a;
                    Ff.D_2.B(S0(), null, null, new Q0_2(value, l3, this, null), 3);
                }
            } else {
                long l4 = 1;
                // With no animation yet, starts one at l3 using spec p2.e_2.p, with 1 packed into
                // both halves of the o4.s_2 passed as the third argument.
                value = new P0_2(new p2.d_2(new o4.s_2(l3), p2.e_2.p, new o4.s_2(l4 << 32 | l4 & 0xffffffffL), 8), l3);
            }
            t0_.setValue(value);
            l2 = o4.c_2.d(l, ((o4.s_2) value.a.d()).a);
        }
        // Splits l2 back into width (high 32 bits) and height (low 32 bits) for the layout call.
        int i1 = (int) (l2 >> 32);
        int i2 = (int) (l2 & 0xffffffffL);
        R0_2 r0_ = new R0_2(this, l1, i1, i2, l0_, a0_);
        return l0_.G(i1, i2, Ve.D_2.x, r0_);
    }
}
