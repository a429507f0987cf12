/*
 * Two composable entry points: a wraps the modifier and d_ content in an M0_2 lambda and passes it
 * to b, and b wraps its content in an e_2 lambda for O3.Q0_2.a. Each builds a changed mask from
 * its int argument, calls s_.Q instead of drawing when s_.N returns false, and registers a restart
 * block that holds its arguments.
 */
package o2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public abstract class N0_2 {
    public static final p2.s0 a = p2.e_2.o(0.0F, 400.0F, app.animation.X0_2.a, 1);
    public static final L0_2 b = new L0_2();
    public static final K0_2 c = new K0_2();
    public static final m2.P_2 d = new m2.P_2();

    public static final void a(Modifier modifier, m3.d_2 d_, Composer composer, int i, int i1) {
        e3.s_2 s_ = (e3.s_2) composer;
        s_.Y(646379026);
        // When bit 0 of i1 is set, bits 0x6 of i3 are forced to 6 and Modifier.Companion replaces
        // modifier. Otherwise, unless i already has bits in 0x6, modifier adds 4 if s_.f reports a
        // change and 2 if not, so i=0 with a changed modifier gives 4.
        int i2 = i1 & 1;
        int i3;
        if (i2 != 0) {
            i3 = i | 6;
        } else if ((i & 6) == 0) {
            i3 = (s_.f(modifier) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        if ((i & 0x30) == 0) {
            i3 |= s_.h(d_) ? 32 : 16;
        }
        // Passes bit 0 of i3 and whether the bits under 0x13 differ from 18 to s_.N.
        if (s_.N(i3 & 1, (i3 & 0x13) != 18)) {
            if (i2 != 0) {
                modifier = Modifier.Companion;
            }
            b(m3.e_2.e(1948801580, new M0_2(modifier, d_), s_), s_, 6);
        } else {
            s_.Q();
        }
        Modifier modifier1 = modifier;
        app.dispatch4.G0_2 g0_ = s_.r();
        if (g0_ != null) {
            // The restart block receives modifier as resolved above, together with the unchanged i
            // and i1.
            g0_.d = new O3.O0_2(modifier1, d_, i, i1, 1);
        }
    }

    public static final void b(m3.d_2 d_, Composer composer, int i) {
        e3.s_2 s_ = (e3.s_2) composer;
        s_.Y(1908320054);
        int i1;
        if ((i & 6) == 0) {
            i1 = (s_.h(d_) ? 4 : 2) | i;
        } else {
            i1 = i;
        }
        if (s_.N(i1 & 1, (i1 & 3) != 2)) {
            O3.Q0_2.a(m3.e_2.e(2062852661, new e_2(3, d_), s_), s_, 6);
        } else {
            s_.Q();
        }
        app.dispatch4.G0_2 g0_ = s_.r();
        if (g0_ != null) {
            g0_.d = new O3.h0_2(d_, i, 1);
        }
    }
}
