/*
 * Coroutine body launched by ViewTargetRequestDelegate.onDestroy to tear down a view's request
 * delegate. It cancels the delegate's job, removes the view target and then the delegate from
 * their lifecycle, and empties the state. create builds a fresh copy bound to the same state for
 * each continuation. invoke builds that copy and runs invokeSuspend at once, since the body never
 * suspends.
 */
package coil.request;

import app.animation2.AnimationUtilsKt;
import app.concurrent.CoroutineScope;
import app.continuation.Continuation;
import app.coroutine.CoroutineIntrinsics;
import app.stdlib.Unit;
import app.suspend.ContinuationImpl;
import app.target.ViewTarget;

import androidx.lifecycle.Lifecycle;

import kotlin.jvm.functions.Function2;

// Detaches the delegate currently bound to a view's request state.
public final class ClearTargetAction extends ContinuationImpl implements Function2 {
    public final ViewRequestState target;

    public ClearTargetAction(ViewRequestState state, Continuation continuation) {
        super(2, continuation);
        this.target = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearTargetAction(this.target, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearTargetAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineIntrinsics coroutineSuspended = CoroutineIntrinsics.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any teardown happens.
        AnimationUtilsKt.throwIfFailure(obj);
        ViewRequestState state = this.target;
        ViewTargetRequestDelegate p = state.delegate;
        if (p != null) {
            p.job.cancel(null);

            Lifecycle lifecycle = p.lifecycle;
            ViewTarget viewTarget = p.viewTarget;
            if (viewTarget != null) {
                lifecycle.removeObserver(viewTarget);
            }
            lifecycle.removeObserver(p);
        }
        // Runs even when no delegate was bound, so the state is empty afterwards in every case.
        state.delegate = null;

        return Unit.INSTANCE;
    }
}
