/*
 * Groups a d0_2, a g0_2, an e3.m0_2 made from the float f, and a T0_2 that can be replaced.
 */
package o2;

public final class K_2 {
    public final d0_2 a;
    public final g0_2 b;
    public final e3.m0_2 c;
    public T0_2 d;

    public K_2(d0_2 a, g0_2 b, float f, T0_2 d) {
        this.a = a;
        this.b = b;
        c = new e3.m0_2(f);
        this.d = d;
    }
}
