/*
 * A Flow over a MutableStateFlow2 that, on collect, routes each source value through an
 * intermediate collector chosen by kind before it reaches the downstream collector. Kind 0 uses
 * EmitCollector, and kinds 1 to 4 use ActionCollector variants 6, 7, 8 and 10. Any other kind uses
 * variant 17. Collection runs on the caller's continuation, so no new coroutine is started.
 */
package app.chat2;

import app.actions.ActionCollector;
import app.base.Unit;
import app.core.Continuation;
import app.coroutine.CoroutineIntrinsics;
import flow2.Flow;
import flow2.FlowCollector;
import flow2.MutableStateFlow2;

public final class TransformingFlow implements Flow {
    /**
     * Fixed per instance; for example, kind 3 always wraps the downstream collector as
     * ActionCollector(collector, 8).
     */
    public final int kind;
    public final MutableStateFlow2 source;

    public TransformingFlow(MutableStateFlow2 mutableStateFlow2, int i) {
        this.kind = i;
        this.source = mutableStateFlow2;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        switch (this.kind) {
            case 0:
                EmitCollector emitCollector = new EmitCollector(collector, 0);
                Object emitResult = this.source.collect(emitCollector, continuation);
                // A COROUTINE_SUSPENDED result means collection paused, so that marker is passed
                // up for the caller to suspend; any other result is replaced by Unit.
                return emitResult == CoroutineIntrinsics.COROUTINE_SUSPENDED ? emitResult : Unit.INSTANCE;
            case 1:
                ActionCollector collector6 = new ActionCollector(collector, 6);
                Object result6 = this.source.collect(collector6, continuation);
                return result6 == CoroutineIntrinsics.COROUTINE_SUSPENDED ? result6 : Unit.INSTANCE;
            case 2:
                ActionCollector collector7 = new ActionCollector(collector, 7);
                Object result7 = this.source.collect(collector7, continuation);
                return result7 == CoroutineIntrinsics.COROUTINE_SUSPENDED ? result7 : Unit.INSTANCE;
            case 3:
                ActionCollector collector8 = new ActionCollector(collector, 8);
                Object result8 = this.source.collect(collector8, continuation);
                return result8 == CoroutineIntrinsics.COROUTINE_SUSPENDED ? result8 : Unit.INSTANCE;
            case 4:
                ActionCollector collector10 = new ActionCollector(collector, 10);
                Object result10 = this.source.collect(collector10, continuation);
                return result10 == CoroutineIntrinsics.COROUTINE_SUSPENDED ? result10 : Unit.INSTANCE;
            // Any kind other than 0 to 4, negatives included, takes this branch.
            default:
                ActionCollector collector17 = new ActionCollector(collector, 17);
                Object result17 = this.source.collect(collector17, continuation);
                return result17 == CoroutineIntrinsics.COROUTINE_SUSPENDED ? result17 : Unit.INSTANCE;
        }
    }
}
