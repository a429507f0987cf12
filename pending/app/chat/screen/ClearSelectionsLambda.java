package app.chat.screen;

import app.animation2.AnimationUtilsKt;

import app.coroutine.CoroutineIntrinsics;

import app.lifecycle2.LifecycleListener;

import app.ui.compose.ChildPages;
import app.ui.compose.Pages;

import app.util.collections2.CollectionUtils;

import core.Unit;

import coroutines.Continuation;

import coroutines.impl.ContinuationImpl;

import kotlin.jvm.functions.Function2;

import scope.CoroutineScope;

import support.ChildEntry;

/**
 * Starts the listener of the page at first's selected index, then stops the one at second's.
 */
public final class ClearSelectionsLambda extends ContinuationImpl implements Function2 {
    public final Pages first;
    public final Pages second;
    public final HomePagerComponent owner;

    public ClearSelectionsLambda(HomePagerComponent homePagerComponent, Pages firstPages, Pages secondPages, Continuation continuation) {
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
        // Runs a fresh copy on each call, so this lambda can be invoked repeatedly.
        return ((ClearSelectionsLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineIntrinsics coroutineIntrinsics = CoroutineIntrinsics.COROUTINE_SUSPENDED;
        AnimationUtilsKt.throwIfFailure(obj);
        // Reads the child stack when the body runs, not when the lambda was created.
        ChildEntry firstEntry = (ChildEntry) CollectionUtils.getOrNull(this.first.selectedIndex, ((ChildPages) this.owner.childStack.getValue()).items);
        Object value = null;
        UiState uiState = firstEntry != null ? (UiState) firstEntry.getInstance() : null;
        if (uiState != null) {
            value = uiState.getValue();
        }
        // Only page values that implement LifecycleListener are notified; others are ignored.
        LifecycleListener lifecycleListener = value instanceof LifecycleListener ? (LifecycleListener) value : null;
        if (lifecycleListener != null) {
            // The first page starts before the second stops.
            lifecycleListener.onStart();
        }
        // The stack is read again here, so any change made during onStart is seen.
        ChildEntry secondEntry = (ChildEntry) CollectionUtils.getOrNull(this.second.selectedIndex, ((ChildPages) this.owner.childStack.getValue()).items);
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
