/*
 * Holds resume state for EmitFlow.emit: a MediaLoader reference and a state holder kept across the
 * suspension, plus label and result, with emit re-entered through this object.
 */
package app.sync;

import app.flowops.EmitFlow;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public MediaLoader mapper;
    public final EmitFlow emitter;
    public int label;
    public Object result;
    public If.j_2 stateHolder;

    public EmitContinuation(EmitFlow emitFlow, Continuation continuation) {
        super(continuation);
        this.emitter = emitFlow;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        // The value argument is null on re-entry, so emit works from these fields after resuming.
        return this.emitter.emit(null, this);
    }
}
