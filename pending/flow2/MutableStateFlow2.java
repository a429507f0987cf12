/*
 * Adds a current value, with get, set and compare-and-set, to a mutable flow that is also a
 * StateFlow.
 */
package flow2;

public interface MutableStateFlow2 extends StateFlow, MutableFlow {
    boolean compareAndSet(Object expect, Object update);

    @Override
    Object getValue();

    void setValue(Object value);
}
