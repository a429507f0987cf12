/*
 * Keeps an int value, the resume point and the resumed value for MediaLoader.collect, and
 * re-enters that method with itself when the coroutine resumes.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation extends ContinuationImpl {
    public int value;
    public final MediaLoader owner;
    public Object result;
    public int label;

    public CollectContinuation(MediaLoader mediaLoader, ContinuationImpl continuation) {
        super(continuation);
        this.owner = mediaLoader;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // Set before the call because collect receives only this object.
        this.result = obj;
        // flag the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect(this);
    }
}
