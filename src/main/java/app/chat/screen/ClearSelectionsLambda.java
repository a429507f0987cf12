/*
 * Suspend lambda that takes two page selections, starts the listener of the page selected in
 * first, then stops the one selected in second. Both pages are looked up by selected index in the
 * owner's current child pages. Only page values that are LifecycleListener instances are notified.
 * Each invoke runs a fresh copy once, with no suspension point.
 */
package app.chat.screen;

import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.lifecycle2.LifecycleListener;

import com.arkivanov.decompose.router.pages.ChildPages;
import com.arkivanov.decompose.router.pages.Pages;

import kotlin.collections.CollectionsKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import com.arkivanov.decompose.Child;

public final class ClearSelectionsLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Pages first;
    public final Pages second;
    public final GrokHomePagerComponent owner;

    public ClearSelectionsLambda(GrokHomePagerComponent homePagerComponent, Pages firstPages, Pages secondPages, Continuation continuation) {
        super(2, continuation);
        this.owner = homePagerComponent;
        this.first = firstPages;
        this.second = secondPages;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearSelectionsLambda(this.owner, this.first, this.second, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearSelectionsLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineIntrinsics = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // getOrNull yields null for an index outside the item list, so an out-of-range selection
        // notifies nothing.
        Child firstEntry = (Child) CollectionsKt.getOrNull(((ChildPages) this.owner.getChildStack().getValue()).getItems(), this.first.getSelectedIndex());
        Object value = null;
        UiState uiState = firstEntry != null ? (UiState) firstEntry.getInstance() : null;
        if (uiState != null) {
            value = uiState.getValue();
        }
        // Values that are not LifecycleListener instances are ignored; a component that does not
        // implement it gets no call.
        LifecycleListener lifecycleListener = value instanceof LifecycleListener ? (LifecycleListener) value : null;
        if (lifecycleListener != null) {
            lifecycleListener.onStart();
        }
        // The child pages are read again here, after onStart has run, instead of reusing the
        // earlier snapshot. If both selections point at the same listening page, that page is
        // started and then stopped.
        Child secondEntry = (Child) CollectionsKt.getOrNull(((ChildPages) this.owner.getChildStack().getValue()).getItems(), this.second.getSelectedIndex());
        UiState uiState2 = secondEntry != null ? (UiState) secondEntry.getInstance() : null;
        Object value2 = null;
        if (uiState2 != null) {
            value2 = uiState2.getValue();
        }
        LifecycleListener lifecycleListener2 = value2 instanceof LifecycleListener ? (LifecycleListener) value2 : null;
        if (lifecycleListener2 != null) {
            lifecycleListener2.onStop();
        }
        return Unit.INSTANCE;
    }
}
