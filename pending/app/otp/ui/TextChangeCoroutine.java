package app.otp.ui;

import lang.Unit;
import continuations.Continuation;
import app.coroutine.CoroutineIntrinsics;
import app.animation2.AnimationUtilsKt;
import app.dispatch4.MutableState;
import coroutineimpl.ContinuationImpl;
import callbacks.Callback2;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine launched per text change. It calls whichever callback the state holds when it runs,
 * not the one present at creation.
 */
public final class TextChangeCoroutine extends ContinuationImpl implements Function2 {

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
        // The first argument must be a String rather than a CoroutineScope or the cast fails.
        // create then discards the text.
        TextChangeCoroutine coroutine = (TextChangeCoroutine) create((String) first, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineIntrinsics coroutineSuspended = CoroutineIntrinsics.COROUTINE_SUSPENDED;
        AnimationUtilsKt.throwIfFailure(result);
        Callback2 cb = (Callback2) this.onChange.getValue();
        cb.invoke();
        return Unit.INSTANCE;
    }
}
