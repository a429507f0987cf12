/*
 * Keeps the state of a suspended SharedFlow2 collection step, with fields for a collector, an
 * entry, a flow and a Job.
 */
package flow2;

import coroutinecore.Job;
import coroutines.Continuation;
import internal.ContinuationImpl;
import intrinsics.CoroutineSingletons;

public final class StateEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public FlowCollector collector;
    public EnterPhoneSubtaskCompanion entry;
    public SharedFlow2 flow;
    public Job job;
    public final SharedFlow2 owner;

    public StateEmitContinuation(SharedFlow2 sharedFlow2, Continuation continuation) {
        super(continuation);
        this.owner = sharedFlow2;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Unlike the other continuations, this one calls the static SharedFlow2.collectStep with
        // the owner, a null collector and itself. It ignores that call's return value and always
        // reports COROUTINE_SUSPENDED.
        SharedFlow2.collectStep(this.owner, null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
