/*
 * Holds one shared p2.s0 built once by p2.e_2.o from 0, 400, X0_2.a and 1.
 */
package o2;

public abstract class I_2 {
    public static final p2.s0 a = p2.e_2.o(0.0F, 400.0F, app.animation.X0_2.a, 1);
}
