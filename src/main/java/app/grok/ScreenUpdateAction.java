/*
 * Suspending block that writes a model id into the preferences being edited. create binds the
 * preferences as scope on a new instance, and invoke builds one that way and runs its body at
 * once. The body rethrows a failure result, then sets the key, and never suspends.
 */
package app.grok;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;

/**
 * Stores id under the selector's lastModelIdKey in the preferences being edited. It is built once per update
 * call.
 */
public final class ScreenUpdateAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create, this holds the MutablePreferences the body writes to, so invokeSuspend
     * must run on an instance made by create.
     */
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
        // Each call gets a new instance that shares selector and id but has its own continuation
        // and scope, so the action can be invoked repeatedly.
        ScreenUpdateAction screenUpdateAction = new ScreenUpdateAction(this.selector, this.id, continuation);
        screenUpdateAction.scope = obj;
        return screenUpdateAction;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // obj must be the MutablePreferences being edited, or this cast throws.
        ScreenUpdateAction screenUpdateAction = (ScreenUpdateAction) create((MutablePreferences) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // Because the body never suspends, its return value is dropped and Unit is returned in its
        // place.
        screenUpdateAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown here, before anything is written, so nothing is
        // stored on failure.
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.scope).set(this.selector.lastModelIdKey, this.id);
        return Unit.INSTANCE;
    }
}
