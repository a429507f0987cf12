/*
 * Helpers that animate a color passed as a long. a builds a p2.d_2 straight away, while b
 * remembers a Q0_2 converter for the color's x3.A_2.f result and hands it, with the target, to
 * p2.h_2.c.
 */
package o2;

import androidx.compose.runtime.Composer;

import app.dispatch4.u1_2;

public abstract class O0_2 {
    public static final p2.s0 a = p2.e_2.o(0.0F, 0.0F, null, 7);

    public static final p2.d_2 a(long l) {
        x3.A_2 a_ = new x3.A_2(l);
        y3.g_2 g_ = x3.A_2.f(l);
        c_2 c_ = c_2.C0;
        A3.e_2 e_ = new A3.e_2(16, g_);
        app.animation.Q0_2 q0_ = new app.animation.Q0_2(c_, e_);
        return new p2.d_2(a_, q0_, null, 12);
    }

    public static final u1_2 b(long l, p2.s0 s, String s1, Composer composer, int i, int i1) {
        // Bit 2 of i1 selects the default spec a and bit 4 selects the label "ColorAnimation"; i1
        // of 6 uses both defaults.
        p2.s0 s2 = (i1 & 2) != 0 ? a : s;
        String s3 = (i1 & 4) != 0 ? "ColorAnimation" : s1;
        y3.g_2 g_ = x3.A_2.f(l);
        e3.s_2 s_ = (e3.s_2) composer;
        boolean f = s_.f(g_);
        Object o = s_.K();
        // The converter is rebuilt when s_.f reports that the f result changed or when the stored
        // slot is e3.n_2.b.
        if (f || o == e3.n_2.b) {
            y3.g_2 g_1 = x3.A_2.f(l);
            c_2 c_ = c_2.C0;
            A3.e_2 e_ = new A3.e_2(16, g_1);
            app.animation.Q0_2 q0_ = new app.animation.Q0_2(c_, e_);
            s_.h0(q0_);
            o = q0_;
        }
        app.animation.Q0_2 q0_ = (app.animation.Q0_2) o;
        // Shifts i left by 6 and keeps only the bits in 0xe000 for the mask passed on.
        return p2.h_2.c(new x3.A_2(l), q0_, s2, null, s3, null, s_, i << 6 & 0xe000, 8);
    }
}
