/*
 * Lets ExperimentState.loadState survive a suspension by keeping label, result and source here,
 * then re-entering that method with this object when the coroutine resumes.
 */
package app.imagefeed.network;

import app.ui.support.ExperimentState;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeviceStateContinuation extends ContinuationImpl {
    public final ExperimentState owner;
    public int label;
    public Object result;
    public Of.c_2 source;

    public DeviceStateContinuation(ExperimentState experimentState, ContinuationImpl continuation) {
        super(continuation);
        this.owner = experimentState;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        // loadState is called with no other argument, so all resumed data travels through these
        // fields.
        return this.owner.loadState(this);
    }
}
