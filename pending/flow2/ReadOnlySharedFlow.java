/*
 * Exposes a MutableFlow as a plain SharedFlow. Replay cache reads and collection go straight to
 * the wrapped flow, so emit, tryEmit and resetReplayCache can't be reached through this type.
 * Fusing always goes through FlowUtils.fuseFlow with this wrapper as the source.
 */
package flow2;

import channels.BufferOverflow;
import coroutines.Continuation;
import coroutines.ScopeArgs;
import flowinternal.Fusible;
import java.util.List;

public final class ReadOnlySharedFlow implements SharedFlow, Flow, Fusible {
    public final MutableFlow flow;

    public ReadOnlySharedFlow(MutableFlow mutableFlow) {
        this.flow = mutableFlow;
    }

    @Override
    public final List getReplayCache() {
        return this.flow.getReplayCache();
    }

    @Override
    public final Flow fuse(ScopeArgs scopeArgs, int capacity, BufferOverflow bufferOverflow) {
        return FlowUtils.fuseFlow(this, scopeArgs, capacity, bufferOverflow);
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        return this.flow.collect(flowCollector, continuation);
    }
}
