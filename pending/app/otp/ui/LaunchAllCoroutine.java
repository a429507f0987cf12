/*
 * Coroutine body that starts three child coroutines on its scope, each given the same
 * FocusZoomNode, for scaling in and for resetting the X and Y offsets.
 */
package app.otp.ui;

import coroutines.CoroutineLauncher;
import coroutines.CoroutineScope;
import lang.Unit;
import continuations.Continuation;
import app.coroutine.CoroutineIntrinsics;
import app.animation2.AnimationUtilsKt;
import coroutineimpl.ContinuationImpl;
import kotlin.jvm.functions.Function2;

public final class LaunchAllCoroutine extends ContinuationImpl implements Function2 {

    /**
     * Set only by create; an instance built directly by the constructor has a null scope, so
     * invokeSuspend must run on a created copy.
     */
    public Object scope;

    public final FocusZoomNode owner;

    public LaunchAllCoroutine(FocusZoomNode owner, Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        LaunchAllCoroutine coroutine = new LaunchAllCoroutine(this.owner, completion);
        coroutine.scope = value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Unlike the sibling coroutines here, this returns the invokeSuspend result rather than
        // Unit.
        return ((LaunchAllCoroutine) create((CoroutineScope) first, (Continuation) second)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineIntrinsics coroutineSuspended = CoroutineIntrinsics.COROUTINE_SUSPENDED;
        AnimationUtilsKt.throwIfFailure(result);
        CoroutineScope scope = (CoroutineScope) this.scope;
        FocusZoomNode owner = this.owner;
        CoroutineLauncher.launch(scope, null, null, new ScaleInAction(owner, null), 3);
        CoroutineLauncher.launch(scope, null, null, new ResetOffsetXAction(owner, null), 3);
        // The launches are issued in this order, and the last one's return value becomes the
        // result.
        return CoroutineLauncher.launch(scope, null, null, new ResetOffsetYAction(owner, null), 3);
    }
}
