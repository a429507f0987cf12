/*
 * Coroutine body that sets a shared Boolean state to true when built with visible set, and leaves
 * it unchanged otherwise. create copies the flag and state into a fresh instance, and invoke runs
 * it at once, returning Unit.
 */
package app.otp.ui;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import androidx.compose.runtime.MutableState;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;

public final class VisibilityUpdater extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    public final boolean visible;
    public final MutableState state;

    /**
     * Parameters come in a different order from the fields: continuation, state, then visible.
     */
    public VisibilityUpdater(Continuation continuation, MutableState outerState, boolean visible) {
        super(2, continuation);
        this.visible = visible;
        this.state = outerState;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        boolean visible = this.visible;
        return new VisibilityUpdater(completion, this.state, visible);
    }

    @Override
    public final Object invoke(Object first, Object completion) {
        VisibilityUpdater updater = (VisibilityUpdater) create((CoroutineScope) first, (Continuation) completion);
        Unit unit = kotlin.Unit.INSTANCE;
        updater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutineSuspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        kotlin.ResultKt.throwOnFailure(result);
        // Nothing here ever writes false, so once set the state stays true until other code clears
        // it.
        if (this.visible) {
            Boolean trueValue = Boolean.TRUE;
            this.state.setValue(trueValue);
        }
        return kotlin.Unit.INSTANCE;
    }
}
