/*
 * Carries the resume point and saved source for the static
 * NetworkController.runScheduledDisconnect, which is re-entered with the owning controller and
 * this object when the coroutine resumes.
 */
package app.imagefeed.network;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CacheRefreshContinuation extends ContinuationImpl {
    public final NetworkController owner;
    public int label;
    public Object result;
    public Of.a_2 source;

    public CacheRefreshContinuation(NetworkController networkController, ContinuationImpl continuation) {
        super(continuation);
        this.owner = networkController;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        // The owner is passed explicitly because the target is static, and the resumed value
        // reaches it only through result.
        return NetworkController.runScheduledDisconnect(this.owner, this);
    }
}
