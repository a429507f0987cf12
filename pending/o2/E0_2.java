/*
 * Coroutine body bound to a t0_2: when resumed it checks whether x.k is empty and, only then,
 * calls x.b.F0.k with x.a, finishing without suspending.
 */
package o2;

import kotlin.jvm.functions.Function2;

public final class E0_2 extends bf.j_2 implements Function2 {
    public final t0_2 x;

    public E0_2(t0_2 t0_, Ze.c_2 c_) {
        super(2, c_);
        x = t0_;
    }

    @Override
    public final Ze.c_2 create(Object o, Ze.c_2 c_) {
        return new E0_2(x, c_);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Builds a fresh copy through create with the same t0_2 and runs its body at once,
        // returning J_2.a rather than the body's own result.
        E0_2 e0_ = (E0_2) create((Ff.A_2) o, (Ze.c_2) o1);
        Ue.J_2 a1 = Ue.J_2.a;
        e0_.invokeSuspend(a1);
        return a1;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        af.a_2 a_ = af.a_2.COROUTINE_SUSPENDED;
        ya.b_2.N(o);
        t0_2 x = this.x;
        if (x.k.isEmpty()) {
            x.b.F0.k(x.a);
        }
        return Ue.J_2.a;
    }
}
