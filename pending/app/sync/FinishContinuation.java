/*
 * Saves the resume point and resumed value for MediaLoader.finish, and calls back into it with
 * this object once the coroutine resumes.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FinishContinuation extends ContinuationImpl {
    public int label;
    public final MediaLoader owner;
    public Object result;

    public FinishContinuation(MediaLoader mediaLoader, ContinuationImpl continuation) {
        super(continuation);
        this.owner = mediaLoader;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        // No argument but this object is passed, so result carries the resumed value.
        return this.owner.finish(this);
    }
}
