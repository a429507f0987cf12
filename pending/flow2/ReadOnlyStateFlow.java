/*
 * Read-only view of a MutableStateFlow2 that hands value, replay cache and collection to it,
 * hiding setValue and compareAndSet.
 */
package flow2;

import channels.BufferOverflow;
import coroutines.Continuation;
import coroutines.ScopeArgs;
import flowinternal.Fusible;
import java.util.List;

public final class ReadOnlyStateFlow implements StateFlow, Flow, Fusible {
    public final MutableStateFlow2 state;

    public ReadOnlyStateFlow(MutableStateFlow2 mutableStateFlow2) {
        this.state = mutableStateFlow2;
    }

    @Override
    public final List getReplayCache() {
        return this.state.getReplayCache();
    }

    @Override
    public final Flow fuse(ScopeArgs scopeArgs, int capacity, BufferOverflow bufferOverflow) {
        // A capacity of 0, 1 or -2 combined with DROP_OLDEST returns this flow unchanged. For
        // example, capacity 1 with DROP_OLDEST returns this, while capacity 2, or capacity 1 with
        // any other policy, goes to FlowUtils.fuseFlow.
        if (!((capacity >= 0 && capacity < 2) || capacity == -2) || bufferOverflow != BufferOverflow.DROP_OLDEST) {
            return FlowUtils.fuseFlow(this, scopeArgs, capacity, bufferOverflow);
        }
        return this;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        return this.state.collect(flowCollector, continuation);
    }

    @Override
    public final Object getValue() {
        return this.state.getValue();
    }
}
