/*
 * Keeps the resume point, the resumed value and a saved source object for
 * NetworkController.refreshCache, and re-enters that method with itself when the coroutine
 * resumes.
 */
package app.imagefeed.network;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CacheContinuation extends ContinuationImpl {
    public final NetworkController owner;
    public int label;
    public Object result;
    public Of.c_2 source;

    public CacheContinuation(NetworkController networkController, Continuation continuation) {
        super(continuation);
        this.owner = networkController;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // Stored first because refreshCache receives only this object, not obj.
        this.result = obj;
        // flag the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return this.owner.refreshCache(this);
    }
}
