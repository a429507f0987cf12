/*
 * Supplies a remembered app.animation.A_2 built over the o4.d_2 read from R3.K0_2.h, and keeps the
 * platform scroll friction as the field a.
 */
package o2;

import android.view.ViewConfiguration;

import androidx.compose.runtime.Composer;

import app.dispatch4.v1_2;

public abstract class Y0_2 {
    public static final float a = ViewConfiguration.getScrollFriction();

    public static final app.animation.A_2 a(Composer composer) {
        v1_2 h = R3.K0_2.h;
        e3.s_2 s_ = (e3.s_2) composer;
        o4.d_2 d_ = (o4.d_2) s_.j(h);
        boolean c = s_.c(d_.a());
        Object o = s_.K();
        // Reuses the stored A_2 unless s_.c reports that d_.a() changed or the slot is e3.n_2.b;
        // in either of those cases a new one is built and stored.
        if (!c) {
            if (o != e3.n_2.b) {
                return (app.animation.A_2) o;
            }
        }
        Bb.c_2 c_ = new Bb.c_2(d_);
        o = new app.animation.A_2(c_);
        s_.h0(o);
        return (app.animation.A_2) o;
    }
}
