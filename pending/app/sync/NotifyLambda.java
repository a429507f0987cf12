/*
 * Two-argument suspend lambda that, when run, calls d on its first argument with the owner's key
 * and a fixed int, and returns Unit without ever returning COROUTINE_SUSPENDED.
 */
package app.sync;

import j5.b_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class NotifyLambda extends SuspendLambda implements Function2 {
    public final SyncOwner owner;
    public Object scope;
    public final int value;

    public NotifyLambda(SyncOwner syncOwner, int i, Continuation continuation) {
        super(2, continuation);
        this.owner = syncOwner;
        this.value = i;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // Each new copy keeps owner and value but takes the new first argument as scope.
        NotifyLambda notifyLambda = new NotifyLambda(this.owner, this.value, continuation);
        notifyLambda.scope = obj;
        return notifyLambda;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a b_2, or the cast throws ClassCastException.
        NotifyLambda notifyLambda = (NotifyLambda) create((b_2) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        notifyLambda.invokeSuspend(unit);
        // Returns Unit whatever invokeSuspend yields.
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Called on the incoming result first, so the d call runs only if this returns normally.
        ya.b_2.N(obj);
        // store the value under the owner's key
        ((b_2) this.scope).d(this.owner.key, new Integer(this.value));
        return Unit.INSTANCE;
    }
}
