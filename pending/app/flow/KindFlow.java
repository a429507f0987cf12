/*
 * Collects a K0_2 source through an IndexedCollector that wraps the downstream collector, and kind
 * selects the index handed to that wrapper. Items reach the original collector only through the
 * wrapper. The method returns the suspension marker when collection suspends, otherwise J_2.a.
 */
package app.flow;

import app.chat2.IndexedCollector;

import If.K0_2;

import Ue.J_2;

/** Collects the source flow through an {@link IndexedCollector} whose index depends on {@code kind}. */
public final class KindFlow implements If.i_2 {
    /**
     * Kinds 0 to 4 map to indices 4 to 8 and kind 5 maps to 14. Any other value, including a
     * negative one, maps to 24.
     */
    public final int kind;
    /**
     * Declared as K0_2, so collect can call it directly.
     */
    public final K0_2 source;

    public KindFlow(K0_2 stateFlow, int kind) {
        this.kind = kind;
        this.source = stateFlow;
    }

    /**
     * Example: kind 3 builds new IndexedCollector(collector, 7), and kind 6 and kind 12 both reach
     * the default and build index 24. No index is checked here, so what each index does is decided
     * by IndexedCollector.
     */
    @Override
    public final Object collect(If.j_2 collector, Ze.c_2 continuation) {
        Object collect;
        Object collect2;
        Object collect3;
        Object collect4;
        Object collect5;
        Object collect6;
        Object collect7;
        switch (kind) {
            case 0:
                IndexedCollector indexedCollector = new IndexedCollector(collector, 4);
                collect7 = source.collect(indexedCollector, continuation);
                if (collect7 == af.a_2.COROUTINE_SUSPENDED) {
                    return collect7;
                }
                return J_2.a;
            case 1:
                IndexedCollector indexedCollector2 = new IndexedCollector(collector, 5);
                collect6 = source.collect(indexedCollector2, continuation);
                if (collect6 == af.a_2.COROUTINE_SUSPENDED) {
                    return collect6;
                }
                return J_2.a;
            case 2:
                IndexedCollector indexedCollector3 = new IndexedCollector(collector, 6);
                collect5 = source.collect(indexedCollector3, continuation);
                if (collect5 == af.a_2.COROUTINE_SUSPENDED) {
                    return collect5;
                }
                return J_2.a;
            case 3:
                IndexedCollector indexedCollector4 = new IndexedCollector(collector, 7);
                collect4 = source.collect(indexedCollector4, continuation);
                if (collect4 == af.a_2.COROUTINE_SUSPENDED) {
                    return collect4;
                }
                return J_2.a;
            case 4:
                IndexedCollector indexedCollector5 = new IndexedCollector(collector, 8);
                collect3 = source.collect(indexedCollector5, continuation);
                if (collect3 == af.a_2.COROUTINE_SUSPENDED) {
                    return collect3;
                }
                return J_2.a;
            case 5:
                IndexedCollector indexedCollector6 = new IndexedCollector(collector, 14);
                collect2 = source.collect(indexedCollector6, continuation);
                if (collect2 == af.a_2.COROUTINE_SUSPENDED) {
                    return collect2;
                }
                return J_2.a;
            default:
                IndexedCollector indexedCollector7 = new IndexedCollector(collector, 24);
                collect = source.collect(indexedCollector7, continuation);
                if (collect == af.a_2.COROUTINE_SUSPENDED) {
                    return collect;
                }
                return J_2.a;
        }
    }
}
