/*
 * Keeps an int value, the resume point and the resumed value for MediaLoader.waitFor, and
 * re-enters that method with itself after a suspension.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WaitContinuation extends ContinuationImpl {
    public int value;
    public final MediaLoader owner;
    public Object result;
    public int label;

    public WaitContinuation(MediaLoader mediaLoader, ContinuationImpl continuation) {
        super(continuation);
        this.owner = mediaLoader;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        // Re-entry always passes 0 as the int argument, so the value field is what survives the
        // suspension.
        return this.owner.waitFor(0, this);
    }
}
