/*
 * Coroutine that clears the cache and releases the store when the captured item event is a chat
 * action, and does nothing for any other event. Its body runs to completion without suspending, so
 * starting it through invoke finishes the work in that call.
 */
package app.ui.collapsing;

import app.animation2.AnimationUtilsKt;

import app.imagefeed2.ChatAction;
import app.imagefeed2.ItemEvent;

import coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import v3.Cache;
import v3.Store;

public final class PrefetchCoroutine extends SuspendLambda implements Function2 {
    public final ItemEvent source;
    public final Cache cache;
    public final Store store;

    public PrefetchCoroutine(ItemEvent itemEvent, Cache cache, Store store, Continuation continuation) {
        super(2, continuation);
        this.source = itemEvent;
        this.cache = cache;
        this.store = store;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Makes a new instance that holds the same event, cache and store but is bound to the
        // given continuation.
        return new PrefetchCoroutine(this.source, this.cache, this.store, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Creates a fresh instance and runs its body directly, returning Unit once the check and
        // any clearing are done.
        PrefetchCoroutine prefetchCoroutine = (PrefetchCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        prefetchCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure delivered as the resume value is rethrown before the cache or store is
        // touched.
        AnimationUtilsKt.throwIfFailure(obj);
        // The instanceof check also matches subclasses of ChatAction, and the cache is always
        // cleared before the store is released.
        if (this.source instanceof ChatAction) {
            Cache.clear(this.cache);
            Store.release(this.store);
        }
        return Unit.INSTANCE;
    }
}
