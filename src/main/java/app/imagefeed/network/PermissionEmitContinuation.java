/*
 * Keeps the resume point and resumed value for ActionFlow.emit, and re-enters that method with
 * null and this object when the coroutine resumes.
 */
package app.imagefeed.network;

import app.actions.ActionFlow;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PermissionEmitContinuation extends ContinuationImpl {
    public final ActionFlow flow;
    public int label;
    public Object result;

    public PermissionEmitContinuation(ActionFlow actionFlow, Continuation continuation) {
        super(continuation);
        this.flow = actionFlow;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        // No emitted value is kept here, so the first argument is null on re-entry.
        return this.flow.emit(null, this);
    }
}
