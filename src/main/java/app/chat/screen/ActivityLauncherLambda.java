/*
 * Suspend lambda that sets system bar visibility on an activity according to the currently
 * selected pager page. A loaded chat page uses the top entry of the primary bar stack, and an
 * error page uses the top of the secondary one. An empty stack falls back to a new state built
 * from mayRetry. Each invoke creates a fresh copy with the same captured values and runs it once
 * without suspending.
 */
package app.chat.screen;

import android.app.Activity;



import androidx.compose.runtime.MutableState;

import app.statusbar.StatusBarKtKt;

import app.statusbar.SystemBarStack;

import app.statusbar.SystemBarsState;

import com.arkivanov.decompose.router.pages.ChildPages;


import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ActivityLauncherLambda extends SuspendLambda implements Function2<Object, Object, Object> {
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
        return ((ActivityLauncherLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineIntrinsics = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        kotlin.ResultKt.throwOnFailure(obj);
        Unit unit = kotlin.Unit.INSTANCE;
        Activity activity = this.activity;
        // With no activity there is nothing to style, so the lambda ends quietly.
        if (activity == null) {
            return unit;
        }
        // Reads the selected page from the ChildPages held in stateFlow at the moment this runs,
        // not when the lambda was created.
        UiState selectedPage = (UiState) HomePagerContentKt.selectedPageValue((ChildPages) this.stateFlow.getValue());
        SystemBarStack systemBarStackA;
        if (selectedPage instanceof LoadedState) {
            systemBarStackA = this.primaryLauncher;
        } else {
            if (!(selectedPage instanceof ErrorState2)) {
                // A null page ends the run; any UiState other than LoadedState or ErrorState2
                // throws NoWhenBranchMatchedException.
                if (selectedPage != null) {
                    throw new NoWhenBranchMatchedException();
                }
                return unit;
            }
            systemBarStackA = this.secondaryLauncher;
        }
        // Uses the last pushed entry; with an empty stack and mayRetry true, a new
        // SystemBarsState(true) is applied.
        SystemBarsState systemBarsState = (SystemBarsState) kotlin.collections.CollectionsKt.lastOrNull(systemBarStackA.stack);
        if (systemBarsState == null) {
            systemBarsState = new SystemBarsState(this.mayRetry);
        }
        StatusBarKtKt.setBarVisibility(systemBarsState, activity);
        return unit;
    }
}
