/*
 * Suspending lambda that logs a failed remote config fetch with Android's Log.e under the tag
 * SessionConfigFetcher, appending the received message. create makes a fresh instance bound to the
 * message. invoke casts its first argument to String, builds that instance and runs its body at
 * once. The body never returns the suspension marker, so invoke always returns Unit.
 */
package app.session2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;


import android.util.Log;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

public final class RemoteConfigErrorLogger extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object message;

    public RemoteConfigErrorLogger(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        RemoteConfigErrorLogger logger = new RemoteConfigErrorLogger(2, completion);
        logger.message = obj;
        return logger;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RemoteConfigErrorLogger logger = (RemoteConfigErrorLogger) create((String) obj, (Continuation) obj2);
        Unit unit = kotlin.Unit.INSTANCE;
        logger.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume value is rethrown here, before anything is logged.
        ResultKt.throwOnFailure(obj);
        Log.e("SessionConfigFetcher", "Error failing to fetch the remote configs: " + ((String) this.message));
        return kotlin.Unit.INSTANCE;
    }
}
