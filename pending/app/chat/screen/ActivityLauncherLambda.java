package app.chat.screen;

import android.app.Activity;

import app.animation2.AnimationUtilsKt;

import app.coroutine.CoroutineIntrinsics;

import app.dispatch4.MutableState;

import app.statusbar.StatusBarKt;

import app.statusbar.SystemBarStack;

import app.statusbar.SystemBarsState;

import app.ui.compose.ChildPages;

import app.util.collections2.CollectionUtils;

import core.Unit;

import coroutines.Continuation;

import coroutines.impl.ContinuationImpl;

import errors.IllegalStateExceptionWrapper;

import kotlin.jvm.functions.Function2;

import scope.CoroutineScope;

/**
 * Applies system bar visibility for the selected page. A loaded page takes primaryLauncher and an
 * error page takes secondaryLauncher.
 */
public final class ActivityLauncherLambda extends ContinuationImpl implements Function2 {
    public final Activity activity;
    public final MutableState stateFlow;
    public final SystemBarStack primaryLauncher;
    public final SystemBarStack secondaryLauncher;
    public final boolean mayRetry;

    public ActivityLauncherLambda(Activity activity, SystemBarStack systemBarStack, SystemBarStack systemBarStack2, boolean z, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.primaryLauncher = systemBarStack;
        this.secondaryLauncher = systemBarStack2;
        this.mayRetry = z;
        this.stateFlow = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ActivityLauncherLambda(this.activity, this.primaryLauncher, this.secondaryLauncher, this.mayRetry, this.stateFlow, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ActivityLauncherLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineIntrinsics coroutineIntrinsics = CoroutineIntrinsics.COROUTINE_SUSPENDED;
        AnimationUtilsKt.throwIfFailure(obj);
        Unit unit = Unit.INSTANCE;
        Activity activity = this.activity;
        // Without an activity there is nothing to apply, so it returns before reading page state.
        if (activity == null) {
            return unit;
        }
        // Reads the selected page when the body runs, not when the lambda was created.
        UiState selectedPage = (UiState) AnimationUtilsKt.selectedPageValue((ChildPages) this.stateFlow.getValue());
        SystemBarStack systemBarStackA;
        if (selectedPage instanceof LoadedState) {
            systemBarStackA = this.primaryLauncher;
        } else {
            // No selected page is a no-op; any other page type throws.
            if (!(selectedPage instanceof ErrorState2)) {
                if (selectedPage != null) {
                    throw new IllegalStateExceptionWrapper();
                }
                return unit;
            }
            systemBarStackA = this.secondaryLauncher;
        }
        // The latest entry of the chosen stack wins. An empty stack falls back to a fresh bar
        // state built from mayRetry.
        SystemBarsState systemBarsState = (SystemBarsState) CollectionUtils.lastOrNull(systemBarStackA.stack);
        if (systemBarsState == null) {
            systemBarsState = new SystemBarsState(this.mayRetry);
        }
        StatusBarKt.setBarVisibility(systemBarsState, activity);
        return unit;
    }
}
