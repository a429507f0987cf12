/*
 * Combines two flows with a three-argument transform. collect hands the collector, a NullSupplier,
 * a ChatUiState wrapping the transform, and both flows in order to FlowMerger.merge.
 */
package flow2;

import base.Unit;
import coroutines.Continuation;
import flowinternal.FlowMerger;
import intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function3;

public final class CombinedFlow implements Flow {
    public final Flow first;
    public final Flow second;
    public final Object transform;

    public CombinedFlow(Flow flow, Flow flow2, Function3 transform) {
        this.first = flow;
        this.second = flow2;
        this.transform = transform;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object merge = FlowMerger.merge(flowCollector, continuation, NullSupplier.INSTANCE, new ChatUiState((Function3) this.transform, null), new Flow[]{this.first, this.second});
        // Passes COROUTINE_SUSPENDED through and maps every other merge result to Unit.
        return merge == CoroutineSingletons.COROUTINE_SUSPENDED ? merge : Unit.INSTANCE;
    }
}
