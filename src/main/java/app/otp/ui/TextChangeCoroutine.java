/*
 * Coroutine body that calls the Function0 currently held in a MutableState once per run; create
 * builds a fresh instance for each run, and invoke starts it at once and returns Unit.
 */
package app.otp.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import androidx.compose.runtime.MutableState;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextChangeCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    public final MutableState onChange;

    public TextChangeCoroutine(MutableState onChange, Continuation completion) {
        super(2, completion);
        this.onChange = onChange;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new TextChangeCoroutine(this.onChange, completion);
    }

    @Override
    public final Object invoke(Object first, Object completion) {
        // The first argument must be a String or the cast throws; its value is then dropped by
        // create.
        TextChangeCoroutine coroutine = (TextChangeCoroutine) create((String) first, (Continuation) completion);
        Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutineSuspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        kotlin.ResultKt.throwOnFailure(result);
        // The state is read when the body runs, not when the instance is built, so a callback
        // replaced in between is the one that fires.
        Function0 cb = (Function0) this.onChange.getValue();
        cb.invoke();
        return kotlin.Unit.INSTANCE;
    }
}
