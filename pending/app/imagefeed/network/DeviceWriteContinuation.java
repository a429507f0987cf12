/*
 * Holds the resume point, the resumed value, a source and a handler for
 * ExperimentState.updateState across a suspension, and re-enters that method with itself when the
 * coroutine resumes.
 */
package app.imagefeed.network;

import app.ui.support.ExperimentState;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeviceWriteContinuation extends ContinuationImpl {
    public final ExperimentState owner;
    public int label;
    public Object result;
    public Of.c_2 source;
    public kf.a_2 handler;

    public DeviceWriteContinuation(ExperimentState experimentState, ContinuationImpl continuation) {
        super(continuation);
        this.owner = experimentState;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        // The first argument is null on every re-entry, so only this object's fields, such as
        // handler, carry state back.
        return this.owner.updateState(null, this);
    }
}
