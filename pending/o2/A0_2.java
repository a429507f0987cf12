/*
 * Pairs a fixed object a with b, the value e3.z.s returns for null.
 */
package o2;

public final class A0_2 {
    public final Object a;
    public final e3.t0_2 b;

    public A0_2(Object a) {
        this.a = a;
        b = e3.z.s(null);
    }
}
