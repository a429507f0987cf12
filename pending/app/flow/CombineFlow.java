/*
 * Combines the flows array into one collection: collect hands the collector, the flows, an
 * ArrayFactory and an ArrayMergeLambda to Jf.c_2.a, and kind picks variant 0 or 1 of both helpers.
 */
package app.flow;

import Ue.J_2;

/** Flow that combines an array of flows. */
public final class CombineFlow implements If.i_2 {
    public final int kind;
    public final If.i_2[] flows;

    public CombineFlow(If.i_2[] flowArray, int i) {
        this.kind = i;
        this.flows = flowArray;
    }

    @Override
    public final Object collect(If.j_2 collector, Ze.c_2 continuation) {
        Object combine;
        Object combine2;
        // Kind 0 selects variant 0, and every other kind, such as 1 or 7, falls to the default and
        // uses variant 1. Either path returns the suspension marker unchanged, or J_2.a once
        // combining finishes.
        switch (this.kind) {
            case 0:
                combine2 = Jf.c_2.a(collector, continuation, new ArrayFactory(this.flows, 0), new ArrayMergeLambda(3, 0, null), this.flows);
                if (combine2 == af.a_2.COROUTINE_SUSPENDED) {
                    return combine2;
                }
                return J_2.a;
            default:
                combine = Jf.c_2.a(collector, continuation, new ArrayFactory(this.flows, 1), new ArrayMergeLambda(3, 1, null), this.flows);
                if (combine == af.a_2.COROUTINE_SUSPENDED) {
                    return combine;
                }
                return J_2.a;
        }
    }
}
