package app.grok;

import base.Unit;
import coroutines.Continuation;
import internal.SuspendLambda;
import intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import preferences.ScreenScope;
import results.ResultChecks;

/**
 * Stores id under the selector's lastModelIdKey in a ScreenScope. It is built once per update
 * call.
 */
public final class ScreenUpdateAction extends SuspendLambda implements Function2 {
    public Object scope;
    public final ModelSelector selector;
    public final String id;

    public ScreenUpdateAction(ModelSelector modelSelector, String str, Continuation continuation) {
        super(2, continuation);
        this.selector = modelSelector;
        this.id = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets its own instance, so the scope stored below never leaks between calls.
        ScreenUpdateAction screenUpdateAction = new ScreenUpdateAction(this.selector, this.id, continuation);
        screenUpdateAction.scope = obj;
        return screenUpdateAction;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // obj must be a ScreenScope, or this cast throws.
        ScreenUpdateAction screenUpdateAction = (ScreenUpdateAction) create((ScreenScope) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // Runs the body at once. invoke always returns Unit, whatever the body does.
        screenUpdateAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming result holds a failure. In that case nothing is written.
        ResultChecks.throwOnFailure(obj);
        ((ScreenScope) this.scope).update(this.selector.lastModelIdKey, this.id);
        return Unit.INSTANCE;
    }
}
