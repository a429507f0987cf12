/*
 * Extends SharedFlow and FlowCollector with suspending and non-suspending emission, a replay reset
 * and a read-only StateFlow view.
 */
package flow2;

import coroutines.Continuation;

public interface MutableFlow extends SharedFlow, FlowCollector {
    StateFlow asStateFlow();

    @Override
    Object emit(Object value, Continuation continuation);

    void resetReplayCache();

    boolean tryEmit(Object value);
}
