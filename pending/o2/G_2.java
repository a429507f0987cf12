/*
 * Implements F_2 by returning the app.animation.K0_2 passed to the constructor; Y starts as e3.z.s
 * of an o4.s_2 built from 0.
 */
package o2;

public final class G_2 implements F_2 {
    public final app.animation.K0_2 x;
    public final e3.t0_2 Y;

    public G_2(app.animation.K0_2 x) {
        this.x = x;
        Y = e3.z.s(new o4.s_2(0L));
    }

    @Override
    public final app.animation.K0_2 e() {
        return x;
    }
}
