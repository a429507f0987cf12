/*
 * Keeps the current selection as an immutable Set in a MutableStateFlow that starts empty. It also
 * exposes a Boolean StateFlow that SelectionFlows.activeIn derives from that flow in the given
 * scope. addItem builds a new set and swaps it in with compareAndSet, retrying on contention, so
 * concurrent adds are not lost.
 */
package app.imagine.socket;

import java.util.Set;

import kotlin.collections.SetsKt;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class SelectionStore {

    public static final SelectionStoreCompanion Companion = new SelectionStoreCompanion();

    public final MutableStateFlow<Set<Object>> selectedFlow;

    public final StateFlow<Boolean> stateFlow;

    public SelectionStore(CoroutineScope scope) {
        MutableStateFlow<Set<Object>> flow = StateFlowKt.MutableStateFlow(SetsKt.emptySet());

        this.selectedFlow = flow;
        // The derived Boolean flow runs in the scope passed here, so that scope must outlive any
        // collectors of stateFlow.
        this.stateFlow = SelectionFlows.activeIn(flow, scope);
    }

    public static void addItem(SelectionStore store, Object m) {
        MutableStateFlow<Set<Object>> flow = store.selectedFlow;

        // Retries until the item is added to the current selection atomically.
        while (true) {
            Set<Object> value = flow.getValue();

            // Adding an element that is already present yields an equal set; for example, {a} plus
            // a stays {a}, and the swap still succeeds.
            Set<Object> updated = SetsKt.plus(value, m);
            if (flow.compareAndSet(value, updated)) {
                return;
            }
        }
    }

}
