/*
 * Executor that routes tasks either to a CoroutineDispatcher or to an Android Handler, chosen by
 * variant; the target must be of the matching type.
 */
package app.actions;

import android.os.Handler;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;

import java.util.concurrent.Executor;

public final class ThreadExecutor implements Executor {
    public final int variant;
    public final Object target;

    public ThreadExecutor(int i, Object obj) {
        this.variant = i;
        this.target = obj;
    }

    public final void execute(Runnable runnable) {
        switch (this.variant) {
            // Wrapped in a variant-0 PriorityRunnable, which runs the task without changing thread
            // priority.
            case 0:
                ((CoroutineDispatcher) this.target).dispatch(EmptyCoroutineContext.INSTANCE, new PriorityRunnable(runnable, 0));
                return;
            default:
                ((Handler) this.target).post(runnable);
                return;
        }
    }
}
