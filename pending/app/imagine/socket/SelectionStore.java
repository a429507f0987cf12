package app.imagine.socket;

import app.actions.SwitchFlowCollector;

import app.imagefeed.ImageFeedComponent;

import flow2.FlowUtils;
import flow2.ReadOnlyStateFlow;
import flow2.StartPolicies;
import flow2.StartPolicy;
import flow2.StateFlowImpl;

import java.util.Set;

import scopes.CoroutineScope;

import sets.EmptySet;
import sets.SetOperations;

/**
 * The selection is an immutable set that is only ever replaced whole through compare-and-set.
 * stateFlow is derived from it.
 */
public final class SelectionStore {

    public static final SelectionStoreCompanion Companion = new SelectionStoreCompanion();

    public final StateFlowImpl selectedFlow;

    public final ReadOnlyStateFlow stateFlow;

    public SelectionStore(CoroutineScope scope) {
        // The selection starts as the empty set.
        StateFlowImpl flow = FlowUtils.mutableStateFlow(EmptySet.INSTANCE);

        this.selectedFlow = flow;
        SwitchFlowCollector remap = new SwitchFlowCollector(flow, 3);

        StartPolicy.Companion.getClass();
        // Shared in the given scope and reads FALSE until the remapped flow produces a value.
        this.stateFlow =
            FlowUtils.stateIn(
                remap,
                scope,
                StartPolicies.defaultPolicy,
                Boolean.FALSE);
    }

    public static void addItem(SelectionStore store, ImageFeedComponent m) {
        StateFlowImpl flow = store.selectedFlow;

        // Retries until the item is added to the current selection atomically.
        while (true) {
            Object value = flow.getValue();

            Set updated = SetOperations.plus((Set) value, m);
            // Fails if another writer replaced the set after the read. The loop then retries
            // against the newer set.
            if (flow.compareAndSet(value, updated)) {
                return;
            }
        }
    }

}
