/*
 * Holds four e3.z.s values: a from a w3.k_2 of l, b and d both from l1, and c from l2.
 */
package o2;

public final class Z0_2 {
    public final e3.t0_2 a;
    public final e3.t0_2 b;
    public final e3.t0_2 c;
    public final e3.t0_2 d;

    public Z0_2(long l, long l1, long l2) {
        a = e3.z.s(new w3.k_2(l));
        b = e3.z.s(new w3.e_2(l1));
        c = e3.z.s(new w3.e_2(l2));
        d = e3.z.s(new w3.e_2(l1));
    }
}
