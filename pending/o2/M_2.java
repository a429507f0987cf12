/*
 * Zero-argument function over an animation K0_2: x of 0 returns Y.d's value, and any other x
 * returns Y.f().
 */
package o2;

public final class M_2 implements kf.a_2 {
    public final int x;
    public final app.animation.K0_2 Y;

    public M_2(app.animation.K0_2 k0_, int i) {
        x = i;
        Y = k0_;
    }

    @Override
    public final Object invoke() {
        switch (x) {
            case 0:
                return Y.d.getValue();
            default:
                return Y.f();
        }
    }
}
