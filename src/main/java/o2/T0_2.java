/*
 * Immutable pair of a boolean a and a Function2 b.
 */
package o2;

import kotlin.jvm.functions.Function2;

public final class T0_2 {
    public final boolean a;
    public final Function2 b;

    public T0_2(boolean a, Function2 b) {
        this.a = a;
        this.b = b;
    }
}
