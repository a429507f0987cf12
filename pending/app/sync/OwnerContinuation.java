/*
 * Keeps the resume point and resumed value for SyncOwner.load, and re-enters that method with
 * itself after a suspension.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerContinuation extends ContinuationImpl {
    public final SyncOwner owner;
    public int label;
    public Object result;

    public OwnerContinuation(SyncOwner syncOwner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = syncOwner;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        // load gets no other argument, so result is set first to make the value visible there.
        return this.owner.load(this);
    }
}
